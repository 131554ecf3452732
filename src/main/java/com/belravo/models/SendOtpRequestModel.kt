/*
 * Holds one nullable mobile string in a data class that compares by value.
 */
package com.belravo.models

data class SendOtpRequestModel(
    var mobile: String?,
)
