/*
 * Carries a nullable message and a nullable integer status, with data-class equality and copy.
 */
package com.belravo.models

data class StatusMessageModel(
    var message: String?,
    var status: Int?,
)
