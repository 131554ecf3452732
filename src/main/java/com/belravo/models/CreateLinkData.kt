/*
 * Describes a created link: its original, smart and web links, id, title, thumbnail and URL parts.
 */
package com.belravo.models

data class CreateLinkData(
    var domain: List<Domain>,
    var original_link: String,
    var smart_link: String,
    var thumbnail: String,
    var title: String,
    var url_id: Int,
    var url_prefix: String,
    var url_suffix: String,
    var web_link: String
)
