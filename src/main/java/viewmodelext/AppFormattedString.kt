package viewmodelext

import androidx.lifecycle.AndroidViewModel
import app.ui2.getFormattedString

/** The app string [stringRes] with its %s placeholders filled from [formatArgs]. */
fun AndroidViewModel.appFormattedString(stringRes: Int, vararg formatArgs: String): String =
    getFormattedString(stringRes, *formatArgs)
