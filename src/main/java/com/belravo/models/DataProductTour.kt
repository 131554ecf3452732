/*
 * Holds a tour entry's four strings plus a list of Icon values; equality compares all five fields.
 */
package com.belravo.models

data class DataProductTour(
    var icons: List<Icon>,
    var image: String,
    var redirect_to: String,
    var sub_title: String,
    var title: String,
)
