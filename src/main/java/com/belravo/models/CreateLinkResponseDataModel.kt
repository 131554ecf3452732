/*
 * Wraps one CreateLinkData payload with a message and an integer status.
 */
package com.belravo.models

data class CreateLinkResponseDataModel(
    var data: CreateLinkData,
    var message: String,
    var status: Int
)
