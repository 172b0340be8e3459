package tech.zendetia.carddetailslibrary.model.network.requests

/**
 * Login
 * API Request Model
 */
class LoginRequest(
    val mobileNumber: String?,
    val mobilePass: String?
)
