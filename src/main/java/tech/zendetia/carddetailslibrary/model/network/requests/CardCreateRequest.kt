package tech.zendetia.carddetailslibrary.model.network.requests

/**
 * Create Virtual/Physical Card
 * API Request Model
 */
class CardCreateRequest(
    val cardType: String?,
    val customerHashId: String?
)
