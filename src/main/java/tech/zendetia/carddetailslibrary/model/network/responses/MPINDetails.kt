/*
 * Holds the value Gson reads from the JSON key mPass as mpinHash.
 */
package tech.zendetia.carddetailslibrary.model.network.responses

import com.google.gson.annotations.SerializedName

data class MPINDetails(
    @SerializedName("mPass")
    val mpinHash: String?
)
