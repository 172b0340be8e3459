package tech.zendetia.carddetailslibrary

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EntryActivityTest {

    @Test
    fun refusesEmptyOrAbsentId() {
        for (customer in listOf("", null)) {
            val activity = startEntryActivity(SEEDED_CLIENT, customer)
            assertEquals("Id's Can't be empty", ShadowToast.getTextOfLatestToast())
            assertTrue(activity.isFinishing)
            assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        }
    }
}
