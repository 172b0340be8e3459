package tech.zendetia.carddetailslibrary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: Robolectric plays the host app. It starts the card service stand-in, points the
 * library at it and starts EntryActivity with the six extras, as a host app would. Run it with
 * `mvn test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostAppExample {

    @Test
    fun showCardScreen() {
        cardService()
        val activity = openCardScreen("CUST-1001")

        visibleTexts(activity.window.decorView).forEach { println("screen: $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/card-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: written to target/card-screen.png")
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

fun main() {
    val result = JUnitCore.runClasses(HostAppExample::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
