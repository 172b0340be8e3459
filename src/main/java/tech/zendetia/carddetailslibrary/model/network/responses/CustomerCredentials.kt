/*
 * Carries a customer's password and email; either may be null.
 */
package tech.zendetia.carddetailslibrary.model.network.responses

data class CustomerCredentials(
    val password: String?,
    val email: String?
)
