/*
 * Holds one response's status and message together with a link's click counts, its link strings, a
 * growth figure and lists that break its traffic down by domain, audience, source and line chart.
 */
package com.belravo.models

/**
 * Every property is a non-null var, so each constructor call must supply all of them, including
 * all eight lists.
 */
data class NorbeVikDataModel(
    var message: String,
    var status: Int,
    var thumbnail:String,
    var times_ago: String,
    var title: String,
    var extra_income: String,
    var total_clicks:String,
    var today_clicks: String,
    var smart_link:String,
    var web_link: String,
    var url_id:Int,
    var support_whatsapp_number:String,
    var domain: List<Domain>,
    var original_link : String,
    var url_prefix:String,
    var url_suffix:String,
    var age:List<Age>,
    var city:List<City>,
    var interest:List<Interest>,
    var device:List<Device>,
    var gender:List<Gender>,
    var growth:Int,
    var growth_type: String,
    var is_table_refresh_required: Boolean,
    var line_chart:List<LineChart>,
    var source:List<Source>
)
