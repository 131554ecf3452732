package com.belravo.models

/**
 * A city and its click count.
 */
data class City(
    var key: String,
    var value: Int
)
