/*
 * Reply carrying code, message and customer details, every field nullable.
 */
package tech.zendetia.carddetailslibrary.model.network.responses

data class CustomerDetailsResponseData(
    val code: String?,
    val message: String?,
    val details: CustomerDetails?
)
