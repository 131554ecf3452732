/*
 * Read-only holder of a message, a status, a number string and a FaqData list, each nullable.
 */
package com.belravo.models

data class FaqDataModel(
    val message: String?,
    val status: Int?,
    val support_whatsapp_number: String?,
    val data: List<FaqData>?
)
