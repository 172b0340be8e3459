package tech.zendetia.carddetailslibrary.model.network.responses

/**
 * Card Hash Id Response
 */
data class CardHashIdDetails(
    val cardHashId: String?
)
