package tech.zendetia.carddetailslibrary

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.CardServiceStub
import tech.zendetia.carddetailslibrary.model.network.ApiConfigurations
import tech.zendetia.carddetailslibrary.view.fragments.CardDetailsFragment

// The host app's side, shared by the start (HostAppExample) and the tests.

const val SEEDED_CLIENT = "CLIENT-7F3A"

private var service: CardServiceStub? = null

/** Starts the stand-in once and points the library's three base domains at it. */
fun cardService(): CardServiceStub = service ?: CardServiceStub().start().also {
    val host = "http://127.0.0.1:${it.port}"
    ApiConfigurations.ADMIN_BASE_DOMAIN = "$host/api/v1/"
    ApiConfigurations.CUSTOMER_YESPAY_BASE_DOMAIN = "$host/yespay/api/v1/"
    ApiConfigurations.CARD_YESPAY_BASE_DOMAIN = "$host/yespay/api/v1/"
    service = it
}

/** Starts EntryActivity as a host app does; a null id, and the colour named by leaveOut, are left out of the extras. */
fun startEntryActivity(clientHashId: String?, customerHashId: String?, leaveOut: String? = null): EntryActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), EntryActivity::class.java)
    mapOf("PRIMARY_COLOR" to "#FFFFFF", "SECONDARY_COLOR" to "#E0F2F1", "TEXT_COLOR" to "#263238", "BUTTON_COLOR" to "#80CBC4")
        .filterKeys { it != leaveOut }.forEach { (name, color) -> intent.putExtra("tech.zendetia.carddetaillibrary.$name", color) }
    clientHashId?.let { intent.putExtra("tech.zendetia.carddetaillibrary.CLIENT_HASH_ID", it) }
    customerHashId?.let { intent.putExtra("tech.zendetia.carddetaillibrary.CUSTOMER_HASH_ID", it) }
    return Robolectric.buildActivity(EntryActivity::class.java, intent).setup().get()
}

/** Starts EntryActivity for a seeded customer and waits for the card screen. */
fun openCardScreen(customerHashId: String, leaveOut: String? = null): EntryActivity =
    startEntryActivity(SEEDED_CLIENT, customerHashId, leaveOut).also { activity -> idleUntil { activity.cardScreen() != null } }

/** Runs the main looper until the condition holds, as requests answer on other threads. */
fun idleUntil(condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met within 10 s")
}

/** The card screen when it is the one shown and resumed, else null. */
fun EntryActivity.cardScreen(): CardDetailsFragment? =
    (supportFragmentManager.findFragmentById(R.id.EntryActivity) as? CardDetailsFragment)?.takeIf { it.isResumed }

fun EntryActivity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

fun EntryActivity.click(id: Int) {
    findViewById<View>(id)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun EntryActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
