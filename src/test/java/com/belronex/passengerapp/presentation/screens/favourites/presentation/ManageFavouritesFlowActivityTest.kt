package com.belronex.passengerapp.presentation.screens.favourites.presentation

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

/** The side menu's Favourites: the passenger's saved places listed, one renamed and then deleted from its actions sheet, each kept by the backend. */
@RunWith(RobolectricTestRunner::class)
class ManageFavouritesFlowActivityTest : SignedInBookingTest() {

    @Test
    fun aFavouriteListedInTheMenusFavouritesIsRenamedAndDeletedAtTheBackend() {
        val places = backend.addressSearch
        val house = places.search("Hämeenkatu 12", StreetGrid.CENTER_LATITUDE, StreetGrid.CENTER_LONGITUDE).first()
        val gym = places.saveFavourite("Gym", AddressSearchRoutes.CUSTOM, house)

        openBookingScreen()
        val favourites = openFromMenu("Favourites")
        // Its window and the dialogs over it (the booking screen's window stays shown under it).
        fun roots() = windowRoots(favourites.window.decorView, setOf(screen.window.decorView))
        fun shownHere() = roots().flatMap { texts(it) }
        // The list is a lazy column, laid out as the window is drawn (a frame drawn before its first layout can fail: tried again).
        fun draw() = runCatching { favourites.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) } }
        fun waitHere(text: String) = runUntil("\"$text\" not shown; the favourites show ${shownHere()}") { draw(); text.takeIf { it in shownHere() } }
        fun tapHere(text: String) { tapText(roots(), text); settle() }

        waitHere("Gym")
        waitHere(house.description)

        // A favourite's row opens its actions sheet: Edit goes to the edit screen.
        tapHere("Gym")
        waitHere("Edit")
        tapHere("Edit")
        waitHere("Edit favourite")
        typeText(roots(), "Name", "Sports hall")
        settle()
        tapHere("Save")
        waitHere("Sports hall")
        assertEquals(listOf(gym.copy(name = "Sports hall")), places.favourites())

        // The sheet's Delete asks first, then deletes at the backend and closes the sheet.
        tapHere("Sports hall")
        waitHere("Delete")
        tapHere("Delete")
        waitHere("Delete favourite?")
        tapHere("Yes")
        runUntil("the favourite is still at the backend: ${places.favourites()}") { Unit.takeIf { places.favourites().isEmpty() } }
        runUntil("the list still shows the deleted favourite: ${shownHere()}") { draw(); Unit.takeIf { "Sports hall" !in shownHere() && "Add favourite" in shownHere() } }
    }
}
