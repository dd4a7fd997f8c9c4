package settings

import app.booking.ContentAction

/**
 * Where the favourites settings (the list of the manage-favourites flow) lead: adding a favourite and editing one.
 */
interface SettingsRouter {
    /** Opens the address search to add a favourite of the given type (or a custom one). */
    fun openAddress(params: ContentAction.CreateFavourite)

    /** Opens the edit screen of the chosen favourite. */
    fun openFavourite(params: ContentAction.EditFavourite)
}
