/*
 * Builds a padded, dark-backed text view from a feedback message, tints its text and icon in the
 * same colour, and shows that view as a short toast.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat

/**
 * Shows the feedback as a short toast: icon (resource first, then drawable) beside the message
 * (resource first, then text), both in colorRes.
 */
fun showFeedbackMessage(context: Context, feedback: FeedbackMessage) {
    // This is 16dp in pixels: at density 2.0 it gives 32px on each side, and half of that (16px)
    // between the icon and the text.
    val padding = (16 * context.resources.displayMetrics.density).toInt()
    val icon = feedback.icon?.let { ContextCompat.getDrawable(context, it) } ?: feedback.drawable
    val color = feedback.colorRes?.let { ContextCompat.getColor(context, it) }

    val view = TextView(context).apply {
        text = feedback.messageRes?.let { context.getString(it) } ?: feedback.text
        color?.let { setTextColor(it) }
        // mutate gives this drawable its own state, so the tint does not reach other places that
        // use the same resource.
        icon?.mutate()?.let { drawable ->
            color?.let { drawable.setTint(it) }
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        compoundDrawablePadding = padding / 2
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(Color.argb(0xDD, 0x21, 0x21, 0x21))
    }

    // Setting a custom view on a toast is deprecated, which is why the warning is suppressed.
    @Suppress("DEPRECATION")
    Toast(context).apply {
        duration = Toast.LENGTH_SHORT
        this.view = view
    }.show()
}
