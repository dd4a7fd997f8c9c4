package app.booking3

import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import javax.inject.Inject

/**
 * A [BaseFragment] of a flow whose screens also report to a view model they share with the host
 * activity (the flow's own view model, injected as [flowViewModel]).
 */
abstract class SharedViewModelFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass) {

    /** Must be injected before the first [getSharedViewModel]. */
    @Inject
    lateinit var flowViewModel: BaseViewModel

    fun getSharedViewModel(): BaseViewModel = flowViewModel
}
