package tech.zendetia.carddetailslibrary.model.network.requests

/**
 * Verify Mobile OTP
 * API Request Model
 */
class VerifyMobileOtpRequest(
    val mobileNumber: String?,
    val otp: String?
)
