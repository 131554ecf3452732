/*
 * Pairs a string key with an integer value, and both fields can be reassigned.
 */
package com.belravo.models

data class Device(
    var key: String,
    var value: Int
)
