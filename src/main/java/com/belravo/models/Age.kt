package com.belravo.models

/**
 * An age band and its click count.
 */
data class Age(
    var key: String,
    var value: Int
)
