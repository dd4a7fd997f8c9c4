/*
 * A shared FeedbackMessage that pairs the favourites icon with the favourite-saved message and
 * keeps the default white color.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object FavouriteSavedFeedback: FeedbackMessage(
    icon = R.drawable.ic_favourites,
    messageRes = R.string.favourite_saved_feedback_message
)
