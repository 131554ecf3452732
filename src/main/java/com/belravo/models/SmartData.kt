/*
 * Pairs a nullable smart_link string with a nullable title, and either may be null.
 */
package com.belravo.models

data class SmartData(
    var smart_link: String?,
    var title: String?
)
