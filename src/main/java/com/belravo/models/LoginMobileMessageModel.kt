/*
 * Pairs a message and mobile number with a status code; every field may be null.
 */
package com.belravo.models

data class LoginMobileMessageModel(
    var message: String?,
    var mobile: String?,
    var status: Int?
)
