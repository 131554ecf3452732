/*
 * Bundles a nullable message, a nullable integer status and a nullable nested SmartData.
 */
package com.belravo.models

data class SmartLinkResponseModel(
    var message: String?,
    var status: Int?,
    var data: SmartData?,
)
