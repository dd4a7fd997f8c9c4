/*
 * Collects seven LiveData streams from the coupon list view model as Compose state and passes
 * their current values to a stateless content composable inside the app theme. CouponListContent
 * gives the three flags and the toolbar model to AppToolbar. In the toolbar's body it renders the
 * given coupon cells plus one input cell built from the input and button models.
 */
package app.promocodes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import coupon.cell.CouponAddCellModel
import cells.CouponCell
import app.hilt.coupon.CouponListViewModel
import app.ui.theme.AppTheme
import app.ui.components.AppToolbar
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel

@Composable
internal fun CouponListScreen(viewModel: CouponListViewModel) {
    // Until each LiveData emits, the three flags read false, the list is empty and the models use
    // their defaults, including a button with empty text and a no-op click.
    val result = viewModel.loadingState.observeAsState(false)
    val result2 = viewModel.idleState.observeAsState(false)
    val result3 = viewModel.errorState.observeAsState(false)
    val result4 = viewModel.pageState.observeAsState(ToolbarModel())
    val result5 = viewModel.couponInput.observeAsState(InputFieldModel())
    val result6 = viewModel.addButtonState.observeAsState(
        PrimaryButtonModel("", onClick = {})
    )
    val result7 = viewModel.couponLists.observeAsState(emptyList())

    AppTheme {
        CouponListContent(
            result.value,
            result2.value,
            result3.value,
            result4.value,
            result5.value,
            result6.value,
            result7.value
        )
    }
}

@Composable
internal fun CouponListContent(
    loading: Boolean,
    idle: Boolean,
    error: Boolean,
    page: ToolbarModel,
    couponInput: InputFieldModel,
    addButton: PrimaryButtonModel,
    lists: List<CouponCell>
) {
    AppToolbar(
        isLoading = loading,
        showContent = idle,
        showError = error,
        toolbar = page
    ) {
        // The coupon input row always comes after the given cells
        val items = lists.toMutableList()
        // A new copy of the list is made, so the caller's list is never changed by adding this
        // cell.
        items.add(CouponAddCellModel(inputModel = couponInput, addModel = addButton))
        couponList(items)
    }
}
