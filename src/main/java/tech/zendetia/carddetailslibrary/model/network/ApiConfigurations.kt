package tech.zendetia.carddetailslibrary.model.network

/**
 * Api configurations class holds basic api configurations for the app
 */
object ApiConfigurations {

    const val ADMIN_MS = "ADMIN_MS"
    const val CUSTOMER_MS = "CUSTOMER_MS"
    const val CARD_MS = "CARD_MS"

    /**
     * RetrofitClient reads these once, on first access, so later changes do not reach the existing
     * clients.
     */
    var ADMIN_BASE_DOMAIN="https://api.cardservice.example:9091/api/v1/"
    var CUSTOMER_YESPAY_BASE_DOMAIN="https://api.cardservice.example:9092/yespay/api/v1/"
    var CARD_YESPAY_BASE_DOMAIN="https://api.cardservice.example:9094/yespay/api/v1/"

}
