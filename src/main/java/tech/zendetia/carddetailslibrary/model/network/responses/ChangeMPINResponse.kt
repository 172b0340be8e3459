/*
 * Holds a change-MPIN reply: details declared non-null, with nullable code and message.
 */
package tech.zendetia.carddetailslibrary.model.network.responses

data class ChangeMPINResponse(
    val details: MPINDetails,
    val code: String?,
    val message: String?
)
