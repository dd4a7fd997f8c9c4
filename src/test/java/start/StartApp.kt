package start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.PassengerBackendStandIn
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import signin.SignInStandIn
import testsupport.installBrowser

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the backend and sign-in stand-ins, launches the
 * app from LauncherActivity in Robolectric, follows it to the screen it hands on to, prints that
 * screen's texts and writes its screenshot to target/screen.png. Not a test of its own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = PassengerBackendStandIn().start()
        val signIn = SignInStandIn().start()
        System.setProperty("passenger.api.baseUrl", backend.baseUrl)
        System.setProperty("passenger.auth.issuer", signIn.issuer)
        installBrowser(ApplicationProvider.getApplicationContext())
        try {
            // Not made visible: the launcher shows only the splash screen, which holds drawing until
            // the next screen covers it.
            var screen: Activity = Robolectric.buildActivity(LauncherActivity::class.java).create().start().resume().get()
            println("started ${screen.javaClass.name} (backend stand-in at ${backend.baseUrl}, sign-in at ${signIn.issuer})")
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val next = app.nextStartedActivity
                if (next != null) {
                    println("handed on to ${next.component?.className}")
                    screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                        .setup().get()
                    break
                }
                Thread.sleep(20)
            }
            // A bounded run of the screen's first two seconds: animations would keep idle() busy forever.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val root = screen.window.decorView
            println("screen ${screen.javaClass.simpleName} shows:")
            texts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/screen.png (${bitmap.width}x${bitmap.height})")
        } finally {
            backend.stop()
            signIn.stop()
        }
    }


    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
