package tech.zendetia.carddetailslibrary.model.network.requests

/**
 * Change MPIN
 * API Request Model
 */
class ChangeMpinRequest(
    val customerHashId: String?,
    val mpass: String?
)
