/*
 * Reply holding card details declared non-null, with nullable code and message.
 */
package tech.zendetia.carddetailslibrary.model.network.responses

data class SpecificCardDetailsResponse(
    val details: SpecificCardDetails,
    val code: String?,
    val message: String?
)
