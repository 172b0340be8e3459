/*
 * Robolectric tests of how EntryActivity starts from a host app's extras. They cover the loading
 * dialog, the themed and masked first screen, a missing colour, a failing service and empty or
 * absent ids.
 */
package tech.zendetia.carddetailslibrary

import android.graphics.Color
import android.widget.Switch
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EntryActivityTest {

    @Before
    fun reseed() = cardService().seed()

    @Test
    fun opensCardScreenWithCustomersMaskedActiveCard() {
        val activity = startEntryActivity(SEEDED_CLIENT, "CUST-1001")
        // The dialog shows while the first requests run and must be closed once the card screen is
        // resumed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idleUntil { activity.cardScreen() != null }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Hello, Asha", activity.text(R.id.nameText))
        // "#263238" is the TEXT_COLOR extra that startEntryActivity passes.
        assertEquals(Color.parseColor("#263238"), activity.findViewById<TextView>(R.id.nameText)!!.currentTextColor)
        assertEquals("XXXX XXXX XXXX XXXX", activity.text(R.id.cardNumberText))
        assertEquals("Block Card", activity.text(R.id.blockOrCreateCardText))
        // The seeded transaction flag is "D", so the switch starts unchecked.
        assertFalse(activity.findViewById<Switch>(R.id.switch1)!!.isChecked)
    }

    @Test
    fun opensWithoutTextColor() {
        // Checks that the screen still opens when textColor has no value.
        val activity = openCardScreen("CUST-1001", leaveOut = "TEXT_COLOR")
        assertEquals("Hello, Asha", activity.text(R.id.nameText))
    }

    @Test
    fun failedRequestsStillAnswerTheirCallers() {
        cardService().clients = emptyList()
        val activity = startEntryActivity(SEEDED_CLIENT, "CUST-1001")
        idleUntil { activity.cardScreen() != null }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        var details = ""
        // An unknown customer must still call back, with "Failure".
        activity.viewModel.getCustomerDetails(SEEDED_CLIENT, "CUST-9999") { details = it }
        idleUntil { details == "Failure" }
    }

    @Test
    fun refusesEmptyOrAbsentId() {
        // Both an empty string and a missing extra must show the toast, finish the activity and
        // add no fragment.
        for (customer in listOf("", null)) {
            val activity = startEntryActivity(SEEDED_CLIENT, customer)
            assertEquals("Id's Can't be empty", ShadowToast.getTextOfLatestToast())
            assertTrue(activity.isFinishing)
            assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        }
    }
}
