package tech.zendetia.carddetailslibrary.model.network.requests

/**
 * Customer Details
 * API Request Model
 */
class CustomerDetailsRequest(
    val clientHashId: String?
)
