/*
 * Bundles login identity, device and network details, UTM campaign fields and an install version;
 * every field is nullable.
 */
package com.belravo.models

data class LoginRequestModel(
    var email: String?,
    var name: String?,
    var source: String?,
    var url : String?,
    var uid : String?,
    var device_id: String?,
    var ip: String?,
    var image: String?,
    var os: String?,
    var model: String?,
    var utm_source : String?,
    var utm_medium : String?,
    var installVersion : String?
)
