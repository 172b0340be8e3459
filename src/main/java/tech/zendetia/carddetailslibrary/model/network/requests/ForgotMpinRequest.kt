package tech.zendetia.carddetailslibrary.model.network.requests

/**
 * Forgot MPIN
 * API Request Model
 */
class ForgotMpinRequest(
    val mobileNumber: String?
)
