/*
 * Wraps a message, an integer status and a Data payload, each nullable.
 */
package com.belravo.models

data class LoginResponseModel(
    var message: String?,
    var status: Int?,
    var data: Data?
)
