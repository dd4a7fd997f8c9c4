package extensions

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * A string of the app's resources, read through the view model's application.
 */
fun AndroidViewModel.getString(stringRes: Int): String = getApplication<Application>().getString(stringRes)
