package tech.zendetia.carddetailslibrary.model.network.requests

/**
 * Authentication
 * API Request Model
 */
class AuthRequest(
    val email: String?,
    val password: String?
)
