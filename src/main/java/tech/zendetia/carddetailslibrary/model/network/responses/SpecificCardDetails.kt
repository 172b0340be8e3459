/*
 * Describes one card: Gson maps the JSON keys expiryDate, cvv, imageUrl and type onto longer
 * property names, all nullable.
 */
package tech.zendetia.carddetailslibrary.model.network.responses

import com.google.gson.annotations.SerializedName

data class SpecificCardDetails(
    @SerializedName("expiryDate")
    val cardExpiryDate: String?,
    @SerializedName("cvv")
    val cardCvv: String?,
    @SerializedName("imageUrl")
    val cardImageUrl: String?,
    @SerializedName("type")
    val cardType: String?,
    val cardNumber: String?
)
