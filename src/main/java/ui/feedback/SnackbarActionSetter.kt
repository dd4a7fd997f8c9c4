/*
 * Acts as a function taking text and a click callback. The button label comes from the
 * constructor's actionText, and the snackbar is returned for chaining.
 */
package ui.feedback

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Sets the Snackbar action text and its click handler.
 */
class SnackbarActionSetter (
    private val snackbar: Snackbar,
    private val actionText: String?
): (String, () -> Unit) -> Snackbar {

    override fun invoke(actionText: String, onActionClick: () -> Unit): Snackbar {
        val clickEvent = View.OnClickListener { onActionClick() }

        return snackbar.setAction(this.actionText, clickEvent)
    }

}
