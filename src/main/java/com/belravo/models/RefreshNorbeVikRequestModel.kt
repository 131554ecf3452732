/*
 * Pairs a user id with a url id as one refresh request.
 */
package com.belravo.models

/**
 * Both ids are nullable strings, while NorbeVikDataModel keeps url_id as an Int.
 */
data class RefreshNorbeVikRequestModel(
     var user_id: String?,
     var url_id: String?,
)
