package tech.zendetia.carddetailslibrary.model.network.responses

/**
 * Card Details API Response
 * Holds Card Details
 */
data class CardDetailsResponse(
    val details: CardDetails,
    val code: String?,
    val message: String?
)
