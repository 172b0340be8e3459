package tech.zendetia.carddetailslibrary

import android.content.ClipboardManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import tech.zendetia.carddetailslibrary.view.fragments.AuthenticationFragment

@RunWith(RobolectricTestRunner::class)
class CardDetailsTest {

    /**
     * Reseeding undoes cards that earlier tests created or blocked, so each test starts from the
     * seed data.
     */
    @Before
    fun reseed() = cardService().seed()

    @Test
    fun eyeButtonShowsThenMasksDetails() {
        val activity = openCardScreen("CUST-1001")
        activity.click(R.id.showButton)
        assertEquals("4562 7810 3345 9012", activity.text(R.id.cardNumberText))
        assertEquals("08 / 2029", activity.text(R.id.expiryValueText))
        assertEquals("417", activity.text(R.id.cvvValueText))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.clipboardButton)!!.visibility)

        // A second click masks the details again and hides the copy button.
        activity.click(R.id.showButton)
        assertEquals("XXXX XXXX XXXX XXXX", activity.text(R.id.cardNumberText))
        assertEquals("XX / XXXX", activity.text(R.id.expiryValueText))
        assertEquals("XXX", activity.text(R.id.cvvValueText))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clipboardButton)!!.visibility)
    }

    @Test
    fun copyButtonPutsCardNumberOnClipboard() {
        val activity = openCardScreen("CUST-1001")
        activity.click(R.id.showButton)
        activity.click(R.id.clipboardButton)
        // The copy is read back from the system clipboard service, which Robolectric provides.
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals("4562 7810 3345 9012", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun customerWithoutCardCreatesVirtualCard() {
        // This seeded customer has no card, so the screen offers creation instead of blocking.
        val activity = openCardScreen("CUST-1002")
        assertEquals("Create Virtual Card", activity.text(R.id.blockOrCreateCardText))

        activity.click(R.id.blockCardOrCreateCardView)
        // Creation answers on another thread, so the main looper is run until its toast appears.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Virtual Card Created" }
        assertEquals("Block Card", activity.text(R.id.blockOrCreateCardText))
        val card = cardService().cards.getValue(cardService().customers.getValue("CUST-1002").virtualCardHashId!!)
        assertEquals("ACTIVE", card.status)
        activity.click(R.id.showButton)
        // The shown number must equal the randomly generated one, so it is compared with the
        // stored card rather than a fixed text.
        assertEquals(card.cardNumber, activity.text(R.id.cardNumberText))
    }

    @Test
    fun blockingAfterMpinOffersNewCard() {
        val activity = openCardScreen("CUST-1001")
        activity.click(R.id.blockCardOrCreateCardView)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.EntryActivity) is AuthenticationFragment)
        assertEquals("Enter MPIN to Block card?", activity.text(R.id.headerText))
        // "1234" is the seeded MPIN of this customer.
        activity.type(R.id.otpET, "1234")
        activity.click(R.id.submitButton)
        // The header view is gone once the MPIN fragment has been popped off the back stack.
        idleUntil { activity.findViewById<View>(R.id.headerText) == null }
        assertEquals("Create Virtual Card", activity.text(R.id.blockOrCreateCardText))
        assertEquals("BLOCKED", cardService().cards.getValue("CARD-5001").status)
    }
}
