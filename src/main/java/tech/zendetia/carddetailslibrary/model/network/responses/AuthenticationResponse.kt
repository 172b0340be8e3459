package tech.zendetia.carddetailslibrary.model.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Authentication API Response
 * Holds Authentication Details
 */
data class AuthenticationResponse(
    @SerializedName(value = "token")
    val authToken: String?
)
