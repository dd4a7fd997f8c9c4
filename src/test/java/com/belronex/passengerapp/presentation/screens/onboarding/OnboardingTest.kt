package com.belronex.passengerapp.presentation.screens.onboarding

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import app.di4.SingletonComponent
import backend.PaymentRoutes
import backend.UserRoutes
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest
import testsupport.composeRoots
import testsupport.findNode
import testsupport.tapText
import testsupport.texts
import testsupport.typeText
import testsupport.windowRoots

/**
 * A new passenger (no name yet) is taken through onboarding (name, terms, payment method) to the booking screen; the
 * backend holds the name and the chosen card is the passenger's default payment method.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : SignedInBookingTest() {

    private lateinit var onboarding: Activity

    private fun here() = windowRoots(onboarding.window.decorView)
    private fun shownHere() = here().flatMap { texts(it) }
    /** Draws the window, as the device does each frame: Compose lays out what was typed before it is used. */
    private fun drawn() {
        val decor = onboarding.window.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }
    private fun typeHere(label: String, value: String) { typeText(here(), label, value); settle(); drawn() }
    /** Waits, drawing each round as the device does, until onboarding shows [text]. */
    private fun waitHere(text: String) = runUntil(
        "\"$text\" not shown; onboarding shows ${shownHere()}",
        atEnd = { "onboarding shows ${shownHere()}; started next: ${shadowOf(app).peekNextStartedActivity()?.component?.className}" },
    ) { drawn(); text.takeIf { it in shownHere() } }

    /** Starts the app for a passenger with no name yet, up to onboarding's name screen; answers the backend's users. */
    private fun openNameScreen(): UserRoutes {
        val users = backend.routes.filterIsInstance<UserRoutes>().single()
        users.putUser(UserRoutes.UserRecord(id = "passenger-1"))
        opened += Robolectric.buildActivity(LauncherActivity::class.java).create().start().resume()
        val started = runUntil("the launcher opened no screen") { shadowOf(app).nextStartedActivity }
        assertEquals(OnboardingActivity::class.java.name, started.component!!.className)
        onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, started).setup().also { opened += it }.get()

        waitHere("First name")
        // The fields are typed into once the screen is still (its first frames laid out), as a user does.
        repeat(3) { settle() }
        drawn()
        return users
    }

    @Test
    fun aNewPassengerGivesTheirNameAcceptsTheTermsChoosesACardAndReachesTheBookingScreen() {
        val users = openNameScreen()
        typeHere("First name", "Aino")
        typeHere("Last name", "Virtanen")
        typeHere("E-mail", "aino.virtanen@example.com")
        tapText(here(), "Continue"); settle()

        waitHere("Terms and conditions")
        // The terms sheet lies at the bottom of the screen.
        val title = composeRoots(here().last()).firstNotNullOf { findNode(it.semanticsOwner.rootSemanticsNode, "Terms and conditions") }
        assert(title.positionOnScreen.y > onboarding.window.decorView.height / 2) { "the terms sheet's title is at ${title.positionOnScreen}" }
        tapText(here(), "Continue"); settle()

        // The payment-method step lists the passenger's cards (GET v2/payment/methods/me) and the add-card row.
        // The step shows its title and Skip at once; its cards come in after.
        val card = backend.routes.filterIsInstance<PaymentRoutes>().single().paymentMethods().last { it.card != null }
        waitHere("Visa •••• ${card.card!!.last4}")
        val shown = shownHere()
        assert("Add card" in shown) { "payment step shows $shown" }
        tapText(here(), "Visa •••• ${card.card.last4}"); settle()

        val next = runUntil("onboarding handed on to no screen") { shadowOf(app).nextStartedActivity }
        assertEquals(BookingActivity::class.java.name, next.component!!.className)
        val user = users.user()!!
        assertEquals(listOf("Aino", "Virtanen", "aino.virtanen@example.com"), listOf(user.givenName, user.familyName, user.email))
        val defaults = ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponent)
            .selectedPaymentMethodRepositoryProvider.get()
        assertEquals(card.id, runBlocking { defaults.getDefaultPaymentMethodId() })
    }

    /** Continue checks the form a second after the tap: a name emptied in that second ends its wait, and Continue shows again. */
    @Test
    fun aNameEmptiedWhileContinueWaitsGivesTheContinueButtonBack() {
        val users = openNameScreen()
        typeHere("First name", "Aino")
        typeHere("Last name", "Virtanen")
        typeHere("E-mail", "aino.virtanen@example.com")
        tapText(here(), "Continue")
        typeHere("Last name", "")

        // Past the check and the button's change of look.
        repeat(2) { settle(); drawn() }
        waitHere("Continue")
        assert("Terms and conditions" !in shownHere()) { "onboarding shows ${shownHere()}" }
        assertEquals(null, users.user()!!.familyName)
    }
}
