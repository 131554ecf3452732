/*
 * Holds a user's id, name, email, mobile, image, token and smart link, each nullable.
 */
package com.belravo.models

data class Data(
    var user_id: String?,
    var name: String?,
    var email: String?,
    var mobile: String?,
    var image: String?,
    var token: String?,
    var smart_link: String?
)
