package feedback

import android.content.Context
import android.view.View
import app.dialogs.DialogResult
import app.dialogs.SomeLength
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a tracking or info event as a snackbar banner under the given parent view and anchor.
 * The fields are set by the caller before [show]; the shown snackbar is kept in [snackbar].
 */
class BannerDialog(private val context: Context) {

    var snackbarView: View? = null
    var anchorView: View? = null
    var length: SomeLength = SomeLength.SHORT
    var dismissible: Boolean = true
    var messageRes: Int? = null
    var message: String? = null
    var actionRes: Int? = null
    var actionText: String? = null
    var positiveAction: (() -> Unit)? = null
    var negativeAction: (() -> Unit)? = null
    var onResult: ((DialogResult) -> Unit)? = null
    var snackbar: Snackbar? = null

    /**
     * Replaces any banner still showing. Without a parent view there is nowhere to show it.
     */
    fun show() {
        val parent = snackbarView ?: return
        snackbar?.dismiss()
        val text = message ?: messageRes?.let { context.getString(it) } ?: ""
        val duration = when (length) {
            SomeLength.SHORT -> Snackbar.LENGTH_SHORT
        }
        val bar = Snackbar.make(parent, text, duration)
        anchorView?.let { bar.setAnchorView(it) }
        val action = actionText ?: actionRes?.let { context.getString(it) }
        if (action != null) {
            bar.setAction(action) { positiveAction?.invoke() }
        }
        if (!dismissible) {
            bar.setBehavior(object : BaseTransientBottomBar.Behavior() {
                override fun canSwipeDismissView(child: View): Boolean = false
            })
        }
        bar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Swipe and action count as the user's choice; timeout and replacement as the app's.
                when (event) {
                    DISMISS_EVENT_SWIPE, DISMISS_EVENT_ACTION -> onResult?.invoke(DialogResult.USER_DISMISSED)
                    else -> {
                        negativeAction?.invoke()
                        onResult?.invoke(DialogResult.APP_DISMISSED)
                    }
                }
                if (snackbar === transientBottomBar) snackbar = null
            }
        })
        snackbar = bar
        bar.show()
    }
}
