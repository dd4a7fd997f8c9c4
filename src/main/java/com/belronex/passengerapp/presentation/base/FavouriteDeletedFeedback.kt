/*
 * A shared FeedbackMessage that pairs the favourites icon with the favourite-deleted message and
 * keeps the default white color.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object FavouriteDeletedFeedback: FeedbackMessage(
    icon = R.drawable.ic_favourites,
    messageRes = R.string.favourite_deleted_feedback_message
)
