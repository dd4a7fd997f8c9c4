package app.util

import androidx.lifecycle.AndroidViewModel
import app.ui2.getAppString as appGetString

/**
 * A string of the app's resources, read through the view model's application (app.ui2.getAppString).
 */
fun AndroidViewModel.getAppString(stringRes: Int): String = appGetString(stringRes)

@JvmName("getAppStringOf")
fun getAppString(viewModel: AndroidViewModel, stringRes: Int): String = viewModel.appGetString(stringRes)
