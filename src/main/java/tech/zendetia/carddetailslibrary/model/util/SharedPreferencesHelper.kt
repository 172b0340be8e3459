package tech.zendetia.carddetailslibrary.model.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes the library's app preferences. Every instance shares the preferences opened by
 * the first helper made with a context (CardViewModel makes one), so helpers made without one,
 * as field initialisers before a context exists, read and write the same values.
 */
class SharedPreferencesHelper() {

    constructor(context: Context) : this() {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    val clientHashId: String?
        get() = prefs?.getString(CLIENT_HASH_ID, null)

    val customerHashId: String?
        get() = prefs?.getString(CUSTOMER_HASH_ID, null)

    var authToken: String?
        get() = prefs?.getString(AUTH_TOKEN, null)
        set(value) {
            prefs?.edit()?.putString(AUTH_TOKEN, value)?.apply()
        }

    fun setClientHashId(clientHashId: String) {
        prefs?.edit()?.putString(CLIENT_HASH_ID, clientHashId)?.apply()
    }

    fun setCustomerHashId(customerHashId: String) {
        prefs?.edit()?.putString(CUSTOMER_HASH_ID, customerHashId)?.apply()
    }

    companion object {
        private const val PREFS_NAME = "card_details_library"
        private const val CLIENT_HASH_ID = "client_hash_id"
        private const val CUSTOMER_HASH_ID = "customer_hash_id"
        private const val AUTH_TOKEN = "auth_token"

        @Volatile
        private var prefs: SharedPreferences? = null
    }
}
