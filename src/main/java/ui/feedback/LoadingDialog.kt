/*
 * Builds a non-cancelable loading AlertDialog from an inflated layout and lets callers change its
 * message later. LoadingDialogKeyListener reads onCancel and dialog from it to handle the back
 * key. With a null context, nothing is inflated, dialog stays null and setMessage only stores its
 * arguments.
 */
package ui.feedback

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fi.taksitampere.mobile.R

class LoadingDialog (
    private val context: Context?
) {

    var dialog: AlertDialog? = null
    private var messageView: TextView? = null
    private var messageResId: Int? = null
    private var message: String? = null

    /**
     * The key listener calls this on back, before it dismisses the dialog.
     */
    var onCancel: (() -> Unit)? = null

    init {
        context?.let {
            val inflater = it
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val loadingDialog = inflater.inflate(R.layout.layout_loading_dialog, null)

            messageView = loadingDialog.findViewById(R.id.layout_loading_dialog_text)

            val displayMessage = messageResId?.let { context.getString(it) } ?: message

            displayMessage?.let { text ->
                messageView?.let { it.text = text }
            }

            dialog = AlertDialog.Builder(context, R.style.LoadingDialogTheme).apply {
                setView(loadingDialog)
                setCancelable(false)
                setOnKeyListener(LoadingDialogKeyListener(owner = this@LoadingDialog))
            }.create()
        }
    }

    fun setMessage(message: String?, messageResId: Int?) {
        this.messageResId = messageResId
        this.message = message

        // A resource id wins when both are given and a context exists. With id R and text T, R's
        // string is shown; with no context or no id, T is shown; if both are null, the current
        // text stays.
        val displayMessage = messageResId?.let { context?.getString(it) ?: message } ?: message
        displayMessage?.let { messageView?.text = it }
    }

}
