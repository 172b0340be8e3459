/*
 * Holds a set of card fields as mutable strings: virtual and physical card status, hash id and
 * flag, plus status, expiry, CVV, image URL, type and number. Every field defaults to "", so a
 * no-argument instance exists.
 */
package tech.zendetia.carddetailslibrary.model

data class CardDetailsData(
    var virtualCardStatus: String = "",
    var virtualCardHashId: String = "",
    var virtualCardTransactionFlag: String = "",
    var physicalCardStatus: String = "",
    var physicalCardHashId: String = "",
    var physicalCardTransactionFlag: String = "",
    var cardStatus: String = "",
    var cardExpiryDate: String = "",
    var cardCvv: String = "",
    var cardImageUrl: String = "",
    var cardType: String = "",
    var cardNumber: String = "",
)
