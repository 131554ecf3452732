/*
 * Describes one dashboard entry: a link's title, thumbnail, age text, click count, links and id.
 */
package com.belravo.models

data class DashBoardData(
    var thumbnail: String,
    var times_ago: String,
    var title: String,
    var total_clicks: Int,
    var smart_link: String,
    var web_link: String,
    var url_id: Int
)
