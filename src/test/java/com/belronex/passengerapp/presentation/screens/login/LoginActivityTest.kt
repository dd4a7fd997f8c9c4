/*
 * A Robolectric test of signing in through AppAuth, run against a local backend and a local
 * authorization server whose addresses reach the app through two system properties. The launcher
 * hands over the sign-in intent, and the sign-in screen starts AppAuth's
 * AuthorizationManagementActivity, which opens the browser. The server's approval redirect is fed
 * back into that activity, and its result is delivered to the sign-in screen. The test ends once
 * the three tokens appear in the app's shared preferences.
 */
package com.belronex.passengerapp.presentation.screens.login

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.PassengerBackendStandIn
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import java.net.URI
import java.time.Duration
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signin.SignInStandIn
import testsupport.installBrowser

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val backend = PassengerBackendStandIn()
    private val signIn = SignInStandIn()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startStandIns() {
        backend.start()
        signIn.start()
        System.setProperty("passenger.api.baseUrl", backend.baseUrl)
        System.setProperty("passenger.auth.issuer", signIn.issuer)
        // A browser is installed before any activity starts, so that the authorization page has an
        // app to open it.
        installBrowser(app)
    }

    @After
    fun stopStandIns() {
        backend.stop()
        signIn.stop()
        System.clearProperty("passenger.api.baseUrl")
        System.clearProperty("passenger.auth.issuer")
    }

    /**
     * Runs at most one queued main-looper task per turn, sleeping 10 ms when the queue is empty,
     * for up to 15 seconds; done is checked before each step.
     */
    private fun <T : Any> runUntil(what: String, done: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            done()?.let { return it }
            // One task at a time: the screen's animations would keep a looper idle() busy forever.
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        throw AssertionError(what)
    }

    @Test
    fun signingInStoresTheSessionTokens() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val toSignIn = runUntil("the launcher opened no screen") { shadowOf(app).nextStartedActivity }
        val login = Robolectric.buildActivity(LoginActivity::class.java, toSignIn).setup().get()
        // Advances the main looper by two seconds of clock time, so the sign-in screen's delayed
        // work gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // AppAuth's own activity opens the browser and hands the redirect back to sign-in.
        val authorization = runUntil("sign-in opened no browser") {
            // Only the start for a result with request code 444 is taken; other started activities
            // are skipped.
            shadowOf(login).nextStartedActivityForResult?.takeIf { it.requestCode == 444 }
        }
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authorization.intent).setup()
        // The management activity's first started intent is the browser's, and its data is the
        // authorization request URI.
        val page = shadowOf(management.get()).nextStartedActivity
        // approve returns the redirect URI that the browser would deliver once the request is
        // granted.
        val redirect = signIn.approve(URI(page.data.toString()))
        // The redirect arrives as a new intent between pause and resume, as when the browser hands
        // control back; the activity then holds a result.
        management.pause()
            .newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, Uri.parse(redirect.toString())))
            .resume()
        val result = shadowOf(management.get())
        // The management activity's result code and intent are delivered to sign-in as the answer
        // to its original request.
        shadowOf(login).receiveResult(authorization.intent, result.resultCode, result.resultIntent)

        // The tokens are read from the preferences file named by the package name plus ".prefs".
        val prefs = app.getSharedPreferences(app.packageName + ".prefs", Context.MODE_PRIVATE)
        // The same preferences also hold what the app stores at start (the push installation id), so wait for the tokens themselves.
        runUntil("no tokens were stored") { Unit.takeIf { listOf("LOGIN_ACCESS_TOKEN", "LOGIN_REFRESH_TOKEN", "LOGIN_ID_TOKEN").all { prefs.getString(it, null) != null } } }
        // The access and refresh tokens only need to be non-empty.
        assertTrue(prefs.getString("LOGIN_ACCESS_TOKEN", null)!!.isNotEmpty())
        assertTrue(prefs.getString("LOGIN_REFRESH_TOKEN", null)!!.isNotEmpty())
        // An ID token is a JWT, made of three dot-separated parts: header, payload and signature.
        assertEquals(3, prefs.getString("LOGIN_ID_TOKEN", null)!!.split('.').size)
    }
}
