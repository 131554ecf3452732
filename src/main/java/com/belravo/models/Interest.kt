/*
 * Holds one string key paired with an integer value; both mutable.
 */
package com.belravo.models

data class Interest(
    var key : String,
    var value : Int,
)
