/*
 * Builds an AlertDialog around an inflated custom layout, all inside init when the object is
 * constructed. The layout has an optional icon, title, message and checkbox, and two buttons. Each
 * optional piece is shown only when iconRes is non-null or its text resolves through resolveText.
 * Otherwise it is set to GONE. The positive button passes the checkbox, onCheckedChange and this
 * wrapper to CheckBoxClickListener. The negative button runs confirmAction and then dismisses.
 * Without a context nothing is built and dialog stays null, so callers must check it before
 * showing it.
 */
package app.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import fi.taksitampere.mobile.R
import app.ui2.dpToPx

/**
 * @param checkboxRes optional checkbox text; the checkbox is hidden without it
 * @param onCheckedChange passed to the positive button's click listener together with the checkbox
 */
class ConfirmationDialog2(
    val context: Context? = null,
    iconRes: Int? = null,
    title: String? = null,
    titleRes: Int? = null,
    message: String? = null,
    messageRes: Int? = null,
    positiveRes: Int? = null,
    negativeRes: Int? = null,
    @StringRes checkboxRes: Int? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    confirmAction: (() -> Unit)? = null,
    cancelAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
    tertiaryAction: (() -> Unit)? = null,
) {
    val onCancel: (() -> Unit)? = cancelAction
    /**
     * onConfirm holds tertiaryAction, not confirmAction; the negative button calls confirmAction
     * directly.
     */
    val onConfirm: (() -> Unit)? = tertiaryAction

    /**
     * Assigned once at the end of init and null until then. It also stays null when no context was
     * given.
     */
    var dialog: AlertDialog? = null

    init {
        context?.let { ctx ->
            // Inflate dialog view
            val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied. The AlertDialog hosts the view through setView.
            val dialogView =
                inflater.inflate(R.layout.layout_custom_confirmation_dialog_with_checkbox, null)

            val icon = dialogView.findViewById<ImageView>(R.id.layout_custom_confirmation_dialog_with_checkbox_image)
            val header = dialogView.findViewById<TextView>(R.id.layout_custom_confirmation_dialog_with_checkbox_title)
            val messageText = dialogView.findViewById<TextView>(R.id.layout_custom_confirmation_dialog_with_checkbox_message)
            val positive = dialogView.findViewById<Button>(R.id.layout_custom_confirmation_dialog_with_checkbox_positive_btn)
            val negative = dialogView.findViewById<Button>(R.id.layout_custom_confirmation_dialog_with_checkbox_negative_btn)
            val buttonSpace = dialogView.findViewById<Space>(R.id.layout_custom_confirmation_dialog_with_checkbox_button_space)
            val checkbox = dialogView.findViewById<CheckBox>(R.id.layout_custom_confirmation_dialog_with_checkbox_checkbox)

            // Init dialog
            val builder = AlertDialog.Builder(ctx)

            // Set up dialog

            // set image
            iconRes?.let { resId ->
                icon.setImageResource(resId)
                icon.visibility = View.VISIBLE
            } ?: run { icon.visibility = View.GONE }

            // set header
            resolveText(title, titleRes)?.let { txt ->
                header.text = txt
                header.visibility = View.VISIBLE
            } ?: run { header.visibility = View.GONE }

            // set message
            resolveText(message, messageRes)?.let { txt ->
                messageText.text = txt
                messageText.visibility = View.VISIBLE
            } ?: run { messageText.visibility = View.GONE }

            // set positive text
            resolveText(null, positiveRes)?.let { txt ->
                positive.text = txt
                positive.visibility = View.VISIBLE
                // Attached only when the positive text resolves. The listener gets the checkbox
                // view even when the checkbox ends up hidden, for example when checkboxRes is
                // null.
                positive.setOnClickListener(CheckBoxClickListener(onCheckedChange, checkbox, this))
            } ?: run { positive.visibility = View.GONE }

            // set checkbox text
            resolveText(null, checkboxRes)?.let { txt ->
                checkbox.text = txt
                checkbox.visibility = View.VISIBLE
            } ?: run { checkbox.visibility = View.GONE }

            // set negative text
            resolveText(null, negativeRes)?.let { txt ->
                negative.text = txt
                negative.visibility = View.VISIBLE
                // The lambda reads dialog when the click happens, after builder.create() has
                // assigned it, so the dismiss reaches the created dialog.
                negative.setOnClickListener { confirmAction?.invoke(); dialog?.dismiss() }
            } ?: run { negative.visibility = View.GONE }

            // show button space if both buttons visible
            if (negative.isVisible && positive.isVisible)
                // The spacer is only ever made visible here. If either button is hidden, it keeps
                // the visibility set in the layout.
                buttonSpace.visibility = View.VISIBLE

            builder.setView(dialogView)

            // set OnCancelListener (if set)
            onCancel?.let {
                // Registered only when cancelAction was given. The listener receives this wrapper
                // rather than the lambda itself.
                builder.setOnCancelListener(DialogCancelListener(this))
            }

            // set OnDismiss (if set)
            secondaryAction?.let {
                // Gets secondaryAction directly. The negative button's dismiss() call also
                // triggers this listener.
                builder.setOnDismissListener(DismissListener(action = secondaryAction))
            }

            // create dialog
            dialog = builder.create()

            // set background
            val background = InsetDrawable(ColorDrawable(Color.TRANSPARENT), dpToPx(18))

            // Swaps the default window background for a transparent one, inset on every side by
            // dpToPx(18).
            dialog?.window?.setBackgroundDrawable(background)
        }
    }

    /**
     * Returns the string of the given resource if it resolves, the given text otherwise.
     */
    fun resolveText(text: String?, @StringRes resId: Int?): String? =
        if (resId == null) {
            // Without a resource id the given text is returned unchanged. A null result makes the
            // caller hide the view.
            text
        } else {
            // With no context the fallback text is used. For example, resolveText(null,
            // positiveRes) would then yield null.
            context?.getString(resId) ?: text
        }
}
