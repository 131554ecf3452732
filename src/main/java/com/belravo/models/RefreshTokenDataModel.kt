/*
 * Holds a status, a message and a token, and any of the three may be null.
 */
package com.belravo.models

data class RefreshTokenDataModel(
 var status: Int?,
 var message:String?,
 var token:String?
)
