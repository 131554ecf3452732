/*
 * Wraps one nullable url string, and the var field can be reassigned after construction.
 */
package com.belravo.models

data class SmartUrlRequestModel(
    var url: String?
)
