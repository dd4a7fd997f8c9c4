/*
 * Builds an AlertDialog from a custom layout when a context is given, showing or hiding the icon,
 * title, message and each button according to which arguments are present. Texts come from
 * resolveText, where a resource id takes priority over a plain string. Button clicks go through
 * DismissClickListener with the matching action, dismissal through DismissListener, and cancel
 * through CancelListener. Callers read the result from the dialog property, which stays null
 * without a context.
 */
package app.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.dialogs2.CancelListener
import app.ui2.dpToPx
import fi.taksitampere.mobile.R

class ConfirmationDialog(
    val context: Context? = null,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    @StringRes titleRes: Int? = null,
    message: String? = null,
    @StringRes messageRes: Int? = null,
    @StringRes positiveRes: Int? = null,
    @StringRes negativeRes: Int? = null,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onShown: (() -> Unit)? = null
) {

    /**
     * Despite its name, this holds the onCancel argument; the init block uses it only to decide
     * whether a cancel listener is installed.
     */
    val onPositiveClick: (() -> Unit)? = onCancel
    val onNegativeClick: (() -> Unit)? = onShown

    /**
     * Null until init builds the dialog, and it stays null when context is null.
     */
    var dialog: AlertDialog? = null

    /**
     * All setup runs during construction, so the dialog exists as soon as the constructor returns;
     * without a context nothing is inflated or built.
     */
    init {
        if (context != null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                        LayoutInflater

            val view = inflater.inflate(
                R.layout.layout_custom_confirmation_dialog,
                null
            )

            // Grab view references
            val titleView =
                view.findViewById<TextView>(R.id.layout_custom_confirmation_dialog_title)
            val messageView =
                view.findViewById<TextView>(R.id.layout_custom_confirmation_dialog_message)
            val positiveView =
                view.findViewById<Button>(R.id.layout_custom_confirmation_dialog_positive_btn)
            val negativeView =
                view.findViewById<Button>(R.id.layout_custom_confirmation_dialog_negative_btn)
            val iconView =
                view.findViewById<ImageView>(R.id.layout_custom_confirmation_dialog_image)
            val spaceView =
                view.findViewById<Space>(R.id.layout_custom_confirmation_dialog_button_space)

            val builder = AlertDialog.Builder(context)

            // Icon
            icon?.let {
                // Any icon id is shown. With no id the image view is hidden as GONE, so it takes
                // no space in the layout.
                iconView.apply {
                    setImageResource(it)
                    isVisible = true
                }
            } ?: kotlin.run {
                iconView.isVisible = false
            }

            // Title
            resolveText(title, titleRes)?.let {
                titleView.text = it
                titleView.isVisible = true
            } ?: kotlin.run {
                titleView.isVisible = false
            }

            // Message
            resolveText(message, messageRes)?.let {
                messageView.text = it
                messageView.isVisible = true
            } ?: kotlin.run {
                messageView.isVisible = false
            }

            // Positive button
            resolveText(null, positiveRes)?.let {
                // Buttons take only a resource id, because resolveText receives null text here;
                // with no id the button is hidden and gets no click listener.
                positiveView.text = it
                positiveView.isVisible = true
                positiveView.setOnClickListener(DismissClickListener(positiveAction, this))
            } ?: kotlin.run {
                positiveView.isVisible = false
            }

            // Negative button
            resolveText(null, negativeRes)?.let {
                negativeView.text = it
                negativeView.isVisible = true
                negativeView.setOnClickListener(DismissClickListener(negativeAction, this))
            } ?: kotlin.run {
                negativeView.isVisible = false
            }

            // The gap between the buttons is turned on only when both are showing. This block
            // never hides it, so otherwise it keeps the layout's own visibility.
            if (negativeView.isVisible && positiveView.isVisible) {
                spaceView.isVisible = true
            }

            builder.setView(view)

            // This tests the onCancel argument held in onPositiveClick, but the listener is given
            // this wrapper rather than the callback itself.
            onPositiveClick?.let {
                builder.setOnCancelListener(CancelListener(this))
            }

            // With no onDismiss, the builder gets no dismiss listener at all.
            onDismiss?.let {
                builder.setOnDismissListener(DismissListener(it))
            }

            dialog = builder.create()

            // A transparent background inset by dpToPx(18) on every side replaces the default
            // dialog background and leaves a margin around the custom layout.
            dialog?.window?.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT),
                    dpToPx(18)
                )
            )
        }
    }

    /**
     * Returns the resource string when both the id and the context are present, and otherwise
     * falls back to text, so null with null gives null. For example, text "Hi" with a resolvable
     * id yields the resource string, not "Hi".
     */
    fun resolveText(text: String?, @StringRes id: Int?): String? {
        id?.let {
            context?.getString(it)?.let { return it }
        }

        return text
    }
}
