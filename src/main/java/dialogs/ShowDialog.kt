package dialogs

import android.content.Context
import app.dialogs.ErrorDialogEvent
import app.dialogs.showDialog as showDialogIn

/**
 * Shows the dialog of event in context (app.dialogs.showDialog).
 */
fun showDialog(context: Context, event: ErrorDialogEvent) = context.showDialogIn(event)
