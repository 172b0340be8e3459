package tech.zendetia.carddetailslibrary.model.network.responses

/**
 * Card Creation API Response
 * Holds Card Hash Id Details
 */
data class CardCreationResponse(
    val details: CardHashIdDetails,
    val code: String?,
    val message: String?
)
