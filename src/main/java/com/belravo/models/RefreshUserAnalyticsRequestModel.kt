/*
 * Wraps a single user id, which may be null, as one refresh request.
 */
package com.belravo.models

data class RefreshUserAnalyticsRequestModel(
     var user_id: String?
)
