package app.booking3

import com.belronex.passengerapp.presentation.base.BaseDialogFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel

/**
 * A full-screen [BaseDialogFragment] of a flow: its view model comes from the injected factory and
 * its dialog and message events are shown by the base; subclasses may choose the dialog's theme
 * through [getDialogThemeRes] (by default the base's full-screen theme for the light or dark mode).
 */
abstract class SharedViewModelFragmentBase<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseDialogFragment<T>(viewModelClass) {

    /** The style of this dialog. */
    open fun getDialogThemeRes(): Int = super.getTheme()
}
