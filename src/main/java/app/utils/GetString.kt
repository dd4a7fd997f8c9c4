package app.utils

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The text of a string resource, read through the view model's application.
 */
fun AndroidViewModel.getString(resId: Int): String = getApplication<Application>().getString(resId)
