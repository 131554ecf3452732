package com.belravo.models

/**
 * is_available tells whether the checked link is free; smart_link is the link it would give.
 */
data class CheckUrlAvailableResponseDataModel(
    var status: Int,
    var message: String?,
    var smart_link: String,
    var is_available: Boolean
)
