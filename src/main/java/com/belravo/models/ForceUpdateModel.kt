/*
 * Five nullable fields: two Boolean flags, an Int status and two strings.
 */
package com.belravo.models

data class ForceUpdateModel(
    var force_update: Boolean?,
    var doLogout: Boolean?,
    var status: Int?,
    var awsBucket: String?,
    var fileEndpoint: String?,
)
