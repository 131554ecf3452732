/*
 * Pairs a mobile number with an OTP, and either may be null.
 */
package com.belravo.models

data class VerifyOtpRequestModel(
    var mobile: String?,
    var otp: String?
)
