/*
 * Error dialog event for reaching the favourites limit. Its optional on-shown callback defaults to
 * null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class FavouriteLimitEvent(override val onShownCallback: (() -> Unit)? = null) :
    ErrorDialogEvent(
        titleRes = R.string.favourite_dialog_title_limit,
        messageRes = R.string.favourite_dialog_text_limit,
    )
