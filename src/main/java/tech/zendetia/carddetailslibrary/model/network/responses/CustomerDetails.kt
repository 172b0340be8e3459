/*
 * Holds a customer's mobile number, first name and last name, each nullable.
 */
package tech.zendetia.carddetailslibrary.model.network.responses

data class CustomerDetails(
    val mobileNumber: String?,
    val firstName: String?,
    val lastName: String?
)
