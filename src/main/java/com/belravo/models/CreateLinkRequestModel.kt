/*
 * Carries the user id and URL for a create-link request; either may be null.
 */
package com.belravo.models

data class CreateLinkRequestModel(
    var user_id: String?,
    var url: String?
)
