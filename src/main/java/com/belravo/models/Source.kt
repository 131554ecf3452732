/*
 * Groups a key, an integer value and an icon string, and none of them accept null.
 */
package com.belravo.models

data class Source(
    var key: String,
    var value: Int,
    var icon: String,
)
