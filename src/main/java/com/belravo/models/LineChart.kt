/*
 * Pairs one string key with an integer value; both fields are mutable.
 */
package com.belravo.models

data class LineChart(
    var key : String,
    var value : Int
)
