package tech.zendetia.carddetailslibrary

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tech.zendetia.carddetailslibrary.view.fragments.ChangeMpinFragment
import tech.zendetia.carddetailslibrary.view.fragments.MobileVerificationFragment

@RunWith(RobolectricTestRunner::class)
class ForgotMpinTest {
    /**
     * The tests rely on this number being registered to the seeded customer CUST-1001.
     */
    private val mobile = "9876543210"
    private lateinit var activity: EntryActivity

    @Before
    fun openMobileVerification() {
        cardService().seed()
        activity = openCardScreen("CUST-1001")
        // The switch opens the MPIN prompt, which is the only screen shown here that offers
        // "forgot MPIN".
        activity.click(R.id.switch1)
        activity.click(R.id.forgotMpinText)
    }

    /**
     * The fragment currently in the EntryActivity container.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.EntryActivity)

    /**
     * Ten digits enable Get OTP. The OTP request answers on another thread, so the helper waits
     * for the change-MPIN screen.
     */
    private fun openChangeMpin() {
        activity.type(R.id.mobileNumberET, mobile)
        assertTrue(activity.findViewById<View>(R.id.getOtpButton)!!.isEnabled)
        activity.click(R.id.getOtpButton)
        idleUntil { shown() is ChangeMpinFragment }
    }

    /**
     * Runs the main looper until login calls back, then returns its text, "Success" or "Error".
     */
    private fun login(mpin: String): String {
        var result = ""
        activity.viewModel.login(mpin) { result = it }
        idleUntil { result.isNotEmpty() }
        return result
    }

    @Test
    fun otpResetsMpinAndShowsCardScreen() {
        // Nine digits leave the button disabled.
        activity.type(R.id.mobileNumberET, mobile.dropLast(1))
        assertFalse(activity.findViewById<View>(R.id.getOtpButton)!!.isEnabled)
        openChangeMpin()
        activity.type(R.id.otpET, cardService().otps.getValue(mobile))
        activity.type(R.id.newMpinET, "4321")
        activity.type(R.id.confirmMpinET, "4321")
        activity.click(R.id.changeMpinButton)
        idleUntil { activity.cardScreen() != null }
        assertEquals("MPIN changed successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("Success", login("4321"))
        // The old MPIN "1234" no longer logs in once "4321" is set.
        assertEquals("Error", login("1234"))

        // Back from the card screen lands on the change-MPIN screen, which is still on the back
        // stack.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is ChangeMpinFragment)
    }

    @Test
    fun getOtpEnablesWithoutButtonColor() {
        activity = openCardScreen("CUST-1001", leaveOut = "BUTTON_COLOR")
        activity.click(R.id.switch1)
        activity.click(R.id.forgotMpinText)
        activity.type(R.id.mobileNumberET, mobile)
        assertTrue(activity.findViewById<View>(R.id.getOtpButton)!!.isEnabled)
    }

    @Test
    fun emptyFieldsAreHighlightedAndServiceRefusalsKeepUserThere() {
        activity.type(R.id.mobileNumberET, "9000000000")
        activity.click(R.id.getOtpButton)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Mobile number is not registered" }
        assertTrue(shown() is MobileVerificationFragment)

        openChangeMpin()
        activity.type(R.id.newMpinET, "4321")
        activity.click(R.id.changeMpinButton)
        assertEquals("Please fill all highlighted fields!", ShadowToast.getTextOfLatestToast())
        // Only the empty fields, OTP and confirm, get the error background; the filled new-MPIN
        // field keeps the normal one.
        for ((id, background) in listOf(R.id.otpET to R.drawable.custom_input_error,
                R.id.newMpinET to R.drawable.custom_input, R.id.confirmMpinET to R.drawable.custom_input_error)) {
            assertEquals(background, shadowOf(activity.findViewById<View>(id)!!.background).createdFromResId)
        }

        activity.type(R.id.otpET, cardService().otps.getValue(mobile).reversed() + "1")
        // "4322" differs from the new MPIN "4321", so the confirm field is highlighted again.
        activity.type(R.id.confirmMpinET, "4322")
        activity.click(R.id.changeMpinButton)
        assertEquals(R.drawable.custom_input_error, shadowOf(activity.findViewById<View>(R.id.confirmMpinET)!!.background).createdFromResId)

        activity.type(R.id.confirmMpinET, "4321")
        activity.click(R.id.changeMpinButton)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertTrue(shown() is ChangeMpinFragment)
        // The refused OTP leaves the seeded MPIN unchanged.
        assertEquals("1234", cardService().customers.getValue("CUST-1001").mpin)
    }

    @Test
    fun cancelReturnsToMobileVerification() {
        openChangeMpin()
        activity.click(R.id.cancelChangeMpinButton)
        assertTrue(shown() is MobileVerificationFragment)
    }
}
