/*
 * Mutable data class holding five non-null strings; equality compares all five.
 */
package com.belravo.models

data class DataCustomer(
    var link: String,
    var link_header: String,
    var link_footer: String,
    var image: String,
    var name: String,
)
