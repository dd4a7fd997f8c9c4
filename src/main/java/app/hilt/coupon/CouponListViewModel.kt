package app.hilt.coupon

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.core.DomainCoupons
import app.coupon.cell.CouponCellModel
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.result.Result
import com.belronex.passengerapp.presentation.base.LoadingStateProvider

/**
 * Contract for the coupon list screen. Its loading state comes from LoadingStateProvider.
 */
public interface CouponListViewModel : LoadingStateProvider {
    /**
     * Mediator so the button state can follow couponInput.
     */
    public abstract val addButtonState: MediatorLiveData<PrimaryButtonModel>

    public abstract val couponInput: MutableLiveData<InputFieldModel>

    public abstract val couponLists: MutableLiveData<List<CouponCellModel>>

    public abstract val pageState: MutableLiveData<ToolbarModel>

    /**
     * Suspends. Callers check for ResultSuccess or ResultError.
     */
    public abstract suspend fun fetchCoupons(): Result<List<DomainCoupons>>

    /**
     * Returns a fresh list of the coupons' cells; the whole list (with its headers) that
     * updateCouponList posts to couponLists places them.
     */
    fun getCouponItems(): ArrayList<CouponCellModel>
}
