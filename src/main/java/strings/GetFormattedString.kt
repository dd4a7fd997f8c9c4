package strings

import androidx.lifecycle.AndroidViewModel
import app.ui2.getFormattedString as appGetFormattedString

/**
 * A formatted string of the app's resources, read through the view model's application
 * (app.ui2.getFormattedString).
 */
fun getFormattedString(viewModel: AndroidViewModel, stringRes: Int, vararg formatArgs: String): String =
    viewModel.appGetFormattedString(stringRes, *formatArgs)
