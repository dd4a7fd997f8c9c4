package com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress

import android.graphics.Bitmap
import android.graphics.Canvas
import backend.AddressSearchRoutes
import backend.StreetGrid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInBookingTest
import testsupport.tapText
import testsupport.texts
import testsupport.typeText
import testsupport.windowRoots

/** Home in the menu's Favourites: its edit screen's address opens an address search, and the picked address is saved at the backend. */
@RunWith(RobolectricTestRunner::class)
class EditFavouriteAddressTest : SignedInBookingTest() {

    @Test
    fun theHomeAddressIsChangedFromItsEditScreenAndKeptByTheBackend() {
        val places = backend.addressSearch
        fun house(text: String) = places.search(text, StreetGrid.CENTER_LATITUDE, StreetGrid.CENTER_LONGITUDE).first()
        val oldHome = house("Hämeenkatu 12")
        val newHome = house("Hämeenkatu 20")
        val home = places.saveFavourite(null, AddressSearchRoutes.HOME, oldHome)

        openBookingScreen()
        val favourites = openFromMenu("Favourites")
        // Its window and the dialogs over it (the booking screen's window stays shown under it).
        fun roots() = windowRoots(favourites.window.decorView, setOf(screen.window.decorView))
        fun shownHere() = roots().flatMap { texts(it) }
        // Lazy lists are laid out as the window is drawn (a frame drawn before its first layout can fail: tried again).
        fun draw() = runCatching { favourites.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) } }
        fun waitHere(text: String) = runUntil("\"$text\" not shown; the favourites show ${shownHere()}") { draw(); text.takeIf { it in shownHere() } }
        fun tapHere(text: String) { tapText(roots(), text); settle() }

        // Home's row opens its actions sheet; Edit opens its edit screen, whose address field opens the search.
        waitHere(oldHome.description)
        tapHere("Home")
        tapHere(waitHere("Edit"))
        waitHere("Edit home")
        tapHere(oldHome.description)
        waitHere(SEARCH_HINT)
        typeText(roots(), SEARCH_HINT, "Hämeenkatu 20")
        settle()
        waitHere(newHome.description)
        repeat(3) { settle() }
        tapHere(newHome.description)

        // Back on the edit screen with the picked address; Save sends it.
        waitHere("Save")
        waitHere(newHome.description)
        tapHere("Save")
        runUntil("the backend still holds ${places.favourites()}") {
            places.favourites().singleOrNull()?.takeIf { it.address == newHome.description }
        }
        val saved = places.favourites().single()
        assertEquals(listOf(home.id, AddressSearchRoutes.HOME, newHome.latitude, newHome.longitude),
            listOf(saved.id, saved.type, saved.latitude, saved.longitude))
        waitHere(newHome.description)
    }

    private companion object {
        const val SEARCH_HINT = "Search for an address"
    }
}
