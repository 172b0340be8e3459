package tech.zendetia.carddetailslibrary.model.network.requests

/**
 * Card Action
 * API Request Model
 */
class CardActionRequest(
    val cardHashId: String?,
    val statusCode: String?,
    val reason: String?
)
