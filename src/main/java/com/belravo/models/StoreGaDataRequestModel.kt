/*
 * Holds a single nullable user_id string.
 */
package com.belravo.models

data class StoreGaDataRequestModel(
    var user_id: String?,
)
