/*
 * Mutable holder of three non-null strings, with followers kept as text rather than a number.
 */
package com.belravo.models

data class DataInfluenceor(
    var followers: String,
    var image: String,
    var name: String,
)
