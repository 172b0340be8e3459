/*
 * Reply whose JSON details object Gson maps into customerCredentials, alongside nullable code and
 * message.
 */
package tech.zendetia.carddetailslibrary.model.network.responses

import com.google.gson.annotations.SerializedName

data class CustomerDetailsResponse(
    @SerializedName("details")
    val customerCredentials: CustomerCredentials,
    val code: String?,
    val message: String?
)
