/*
 * Settings-side favourites navigation that takes suspending events and hands create and edit
 * requests onward.
 */
package app.favourites.navigation

import app.booking.ContentAction
import app.intent.SuspendingEventSink

interface SettingsView : SuspendingEventSink {
    fun openAddress(params: ContentAction.CreateFavourite)

    fun dismiss()

    fun onFavouriteChosen(params: ContentAction.EditFavourite)
}
