package com.belronex.passengerapp.presentation.screens.favourites

import android.graphics.Bitmap
import android.graphics.Canvas
import backend.AddressSearchRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInBookingTest
import testsupport.tapText
import testsupport.texts
import testsupport.typeText
import testsupport.windowRoots

/** The side menu's Favourites: a place added through the address search and the confirm screen, kept by the backend. */
@RunWith(RobolectricTestRunner::class)
class AddFavouriteTest : SignedInBookingTest() {

    @Test
    fun aFavouriteAddedFromTheMenusFavouritesIsListedAndKeptByTheBackend() {
        openBookingScreen()
        val favourites = openFromMenu("Favourites")
        fun roots() = windowRoots(favourites.window.decorView, setOf(screen.window.decorView))
        fun shownHere() = roots().flatMap { texts(it) }
        // The list and the suggestions are lazy lists, laid out as the window is drawn.
        // (a frame drawn before its first layout can fail: tried again)
        fun draw() = runCatching { favourites.window.decorView.let { v ->
            v.draw(Canvas(Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        } }
        fun waitHere(text: String) = runUntil("\"$text\" not shown; the favourites show ${shownHere()}") { draw(); text.takeIf { it in shownHere() } }
        fun tapHere(text: String) { tapText(roots(), text); settle() }

        tapHere(waitHere("Add favourite"))
        waitHere(SEARCH_HINT)
        typeText(roots(), SEARCH_HINT, "Hämeenkatu 12")
        settle()
        waitHere(DESTINATION)
        repeat(3) { settle() }
        tapHere(DESTINATION)
        waitHere("Save")
        typeText(roots(), "Name", "Gym")
        settle()
        tapHere("Save")

        waitHere("Gym")
        val saved = backend.addressSearch.favourites().single()
        assertEquals(listOf("Gym", AddressSearchRoutes.CUSTOM, DESTINATION), listOf(saved.name, saved.type, saved.address))
    }

    private companion object {
        const val SEARCH_HINT = "Search for an address"
    }
}
