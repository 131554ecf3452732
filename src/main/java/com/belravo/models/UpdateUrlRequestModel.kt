/*
 * Collects five nullable strings, user_id, url_suffix, url_prefix, domain_id and url_id, so
 * readers must handle any of them being null.
 */
package com.belravo.models

data class UpdateUrlRequestModel(
    var user_id: String?,
    var url_suffix: String?,
    var url_prefix: String?,
    var domain_id: String?,
    var url_id: String?
)
