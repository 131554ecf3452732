/*
 * Same shape as Device, a string key with an integer value, both mutable.
 */
package com.belravo.models

data class Gender(
    var key: String,
    var value: Int
)
