/*
 * Carries analytics figures: breakdowns by age, city, device, gender, source and interest, chart
 * points, click counts and growth.
 */
package com.belravo.models

/**
 * All fields are non-null and have no defaults, so each must be supplied.
 */
data class UserAnalyticsDataModel(
    var age: List<Age>,
    var city: List<City>,
    var device: List<Device>,
    var extra_income: String,
    var gender: List<Gender>,
    var growth: Int,
    var growth_type: String,
    var is_table_refresh_required: Boolean,
    var line_chart: List<LineChart>,
    var message: String,
    var source: List<Source>,
    var interest: List<Interest>,
    var status: Int,
    var total_clicks: String,
    var today_clicks: String
)
