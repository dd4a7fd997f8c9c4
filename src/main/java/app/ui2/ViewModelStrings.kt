package app.ui2

import androidx.lifecycle.AndroidViewModel

/** [AndroidViewModel.getAppString] called with the view model as its first argument (the helpers outside a view model call it so). */
fun getAppString(viewModel: AndroidViewModel, stringRes: Int): String = viewModel.getAppString(stringRes)
