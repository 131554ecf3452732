/*
 * Carries a landing screen's content: lists of related records, media strings, a message and an
 * integer status.
 */
package com.belravo.models

data class LandingItemDataModel(
    var appInSocial : List<AppInSocial>,
    var banner : String,
    var how_it_works : String,
    val support_whatsapp_number: String?,
    var dataCustomer : List<DataCustomer>,
    var dataInfluenceor : List<DataInfluenceor>,
    var dataProductTour : List<DataProductTour>,
    var message : String,
    var status : Int,
    var video : String,
    var video_thumbnail : String
)
