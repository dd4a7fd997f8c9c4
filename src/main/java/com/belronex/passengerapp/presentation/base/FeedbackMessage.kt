/*
 * A base for feedback messages. Subclasses give an icon resource or a drawable and a string
 * resource or raw text, and colorRes is white unless a subclass overrides it.
 */
package com.belronex.passengerapp.presentation.base

import android.graphics.drawable.Drawable
import fi.taksitampere.mobile.R

abstract class FeedbackMessage(
    val icon: Int? = null,
    val drawable: Drawable? = null,
    val colorRes: Int? = R.color.white,
    val messageRes: Int? = null,
    val text: String? = null
)
