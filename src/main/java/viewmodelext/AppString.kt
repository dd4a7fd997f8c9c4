package viewmodelext

import androidx.lifecycle.AndroidViewModel
import app.ui2.getAppString

/**
 * A string of the app's resources, read through the view model's application.
 */
fun AndroidViewModel.appString(stringRes: Int): String = getAppString(stringRes)
