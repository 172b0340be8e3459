package tech.zendetia.carddetailslibrary.model.network.responses

/**
 * Basic API Response
 * Holds Details, Message & Code
 */
data class BasicResponse(
    val details: String?,
    val code: String?,
    val message: String?
)
