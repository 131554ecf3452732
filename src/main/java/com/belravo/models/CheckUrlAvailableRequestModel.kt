package com.belravo.models

/**
 * The fields of a custom link to check, in the order of UpdateUrlRequestModel.
 */
data class CheckUrlAvailableRequestModel(
    var user_id: String?,
    var url_suffix: String?,
    var url_prefix: String?,
    var domain_id: String?,
    var url_id: String?
)
