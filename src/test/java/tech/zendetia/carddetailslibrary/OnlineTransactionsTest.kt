package tech.zendetia.carddetailslibrary

import android.widget.Switch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.zendetia.carddetailslibrary.view.fragments.AuthenticationFragment

@RunWith(RobolectricTestRunner::class)
class OnlineTransactionsTest {
    private lateinit var activity: EntryActivity

    @Before
    fun openCardScreen() {
        cardService().seed()
        activity = openCardScreen("CUST-1001")
    }

    private fun switchChecked() = activity.findViewById<Switch>(R.id.switch1)!!.isChecked

    private fun flag() = cardService().cards.getValue("CARD-5001").transactionFlag

    /**
     * The switch opens the MPIN prompt whose header depends on the current flag. The seeded MPIN
     * is typed, and the helper waits until the card screen is resumed again.
     */
    private fun toggleWithMpin(expectedHeader: String) {
        activity.click(R.id.switch1)
        assertEquals(expectedHeader, activity.text(R.id.headerText))
        activity.type(R.id.otpET, "1234")
        activity.click(R.id.submitButton)
        idleUntil { activity.cardScreen() != null }
    }

    @Test
    fun switchEnablesThenDisablesAfterMpin() {
        // The header text contains a line break before "transactions?".
        toggleWithMpin("Enter MPIN to enable online \ntransactions?")
        assertEquals("E", flag())
        assertTrue(switchChecked())
        assertEquals("Online transactions enabled", ShadowToast.getTextOfLatestToast())

        // After "E" the switch is checked, so the next toggle asks to disable.
        toggleWithMpin("Enter MPIN to disable online \ntransactions?")
        assertEquals("D", flag())
        assertFalse(switchChecked())
    }

    @Test
    fun wrongMpinShowsServiceMessageAndChangesNothing() {
        activity.click(R.id.switch1)
        activity.type(R.id.otpET, "9999")
        activity.click(R.id.submitButton)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid MPIN" }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.EntryActivity) is AuthenticationFragment)
        // The loading dialog is closed even though the prompt stays.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("D", flag())
    }

    @Test
    fun cancelReturnsToUnchangedCardScreen() {
        activity.click(R.id.switch1)
        // Cancel sends no request, so the switch shows the unchanged flag.
        activity.click(R.id.cancelButton)
        idleUntil { activity.cardScreen() != null }
        assertFalse(switchChecked())
        assertEquals("D", flag())
    }
}
