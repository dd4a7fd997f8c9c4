package app.hilt.coupon

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The add button: redeems the typed code (nothing happens while the input is empty).
 */
internal class AddCodeClickHandler(private val viewModel: CouponListViewModelImpl) : () -> Unit {
    override fun invoke() {
        val code = viewModel.couponInput.value?.value?.trim()
        if (code.isNullOrEmpty()) return
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ApplyCodeContinuation(viewModel, code))
    }
}
