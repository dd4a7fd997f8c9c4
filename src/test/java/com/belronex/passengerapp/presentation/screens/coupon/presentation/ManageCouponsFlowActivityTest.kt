package com.belronex.passengerapp.presentation.screens.coupon.presentation

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInBookingTest
import testsupport.tapText
import testsupport.texts
import testsupport.typeText
import testsupport.windowRoots

/** The side menu's Promo codes: the passenger's coupons listed, a promo code added (kept by the backend), a refused code's error. */
@RunWith(RobolectricTestRunner::class)
class ManageCouponsFlowActivityTest : SignedInBookingTest() {

    private lateinit var coupons: Activity

    /** The promo codes screen's window and what shows over it (the booking screen's window, still shown under it, left out). */
    private fun here() = windowRoots(coupons.window.decorView, setOf(screen.window.decorView))
    private fun shownHere() = here().flatMap { texts(it) }
    private fun waitHere(text: String) = runUntil("\"$text\" not shown; the promo codes show ${shownHere()}") { text.takeIf { it in shownHere() } }
    private fun addCode(code: String) {
        typeText(here(), "Enter promo code", code)
        settle()
        tapText(here(), "Add")
        settle()
    }

    /** From the booking screen's side menu, the promo codes screen, once it lists the passenger's coupons. */
    private fun openPromoCodes() {
        openBookingScreen()
        coupons = openFromMenu("Promo codes")
        waitHere("10% off (WELCOME10)")
        waitHere("€5 off (TAMPERE5)")
    }

    @Test
    fun aPromoCodeAddedFromTheMenusPromoCodesIsListedAndHeldByTheBackend() {
        openPromoCodes()

        addCode("spring15")

        waitHere("15% off (SPRING15)")
        assertEquals(listOf("WELCOME10", "TAMPERE5", "SPRING15"), backend.coupons.coupons().map { it.code })
    }

    @Test
    fun aCodeTheBackendRefusesShowsTheInvalidCodeError() {
        openPromoCodes()

        addCode("BOGUS")

        waitHere("Invalid promo code")
        waitHere("This promo code is not valid.")
        assertTrue("BOGUS" !in backend.coupons.coupons().map { it.code })
    }
}
