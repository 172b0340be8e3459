package tech.zendetia.carddetailslibrary.model.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Card Details
 */
data class CardDetails(
    @SerializedName(value = "vCardStatus")
    val virtualCardStatus: String?,
    val virtualCardHashId: String?,
    @SerializedName(value = "vTransactionFlag")
    val virtualCardTransactionFlag: String?,
    @SerializedName(value = "pCardStatus")
    val physicalCardStatus: String?,
    val physicalCardHashId: String?,
    @SerializedName(value = "pTransactionFlag")
    val physicalCardTransactionFlag: String?,
    val cardStatus: String?
)
