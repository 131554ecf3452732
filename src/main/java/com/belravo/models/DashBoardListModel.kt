/*
 * Wraps the dashboard entry list with a message, a status, text totals and an optional support
 * number.
 */
package com.belravo.models

data class DashBoardListModel(
    var data: List<DashBoardData>,
    var extra_income: String,
    var message: String,
    val support_whatsapp_number: String?,
    var status: Int,
    var total_clicks: String
)
