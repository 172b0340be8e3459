package tech.zendetia.carddetailslibrary.model.network.requests

/**
 * Enable/Disable Transactions
 * API Request Model
 */
class EnableDisableTransactionsRequest(
    val cardHashId: String?,
    val transactionFlag: String?
)
