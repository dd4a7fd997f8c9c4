package notificationpermission

import com.belronex.passengerapp.presentation.base.BaseDialogFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel

/** The dialog's view model, under the getter form the prompt's fragment calls it by ([BaseDialogFragment.viewModel]). */
internal fun <T : BaseViewModel> BaseDialogFragment<T>.getViewModel(): T = viewModel
