/*
 * Carries message, smart_link, web_link and an integer status, and none are nullable, so every
 * value must be supplied.
 */
package com.belravo.models

data class UpdateUrlResponseDataModel constructor(
    var message: String,
    var smart_link: String,
    var web_link: String,
    var status: Int,
)
