/*
 * Pairs an integer domain_id with a domain string, and equality compares both.
 */
package com.belravo.models

data class Domain(
    var domain_id: Int,
    var domain: String
)
