package tech.zendetia.carddetailslibrary

import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// The host app's side, shared by the tests.

const val SEEDED_CLIENT = "CLIENT-7F3A"

/** Starts EntryActivity as a host app does; a null id is left out of the extras. */
fun startEntryActivity(clientHashId: String?, customerHashId: String?): EntryActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), EntryActivity::class.java)
        .putExtra("tech.zendetia.carddetaillibrary.PRIMARY_COLOR", "#FFFFFF")
        .putExtra("tech.zendetia.carddetaillibrary.SECONDARY_COLOR", "#E0F2F1")
        .putExtra("tech.zendetia.carddetaillibrary.TEXT_COLOR", "#263238")
        .putExtra("tech.zendetia.carddetaillibrary.BUTTON_COLOR", "#80CBC4")
    clientHashId?.let { intent.putExtra("tech.zendetia.carddetaillibrary.CLIENT_HASH_ID", it) }
    customerHashId?.let { intent.putExtra("tech.zendetia.carddetaillibrary.CUSTOMER_HASH_ID", it) }
    return Robolectric.buildActivity(EntryActivity::class.java, intent).setup().get()
}
