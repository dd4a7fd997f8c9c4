/*
 * Builds the menu's item list and publishes it to the view model. Calling invoke first calls
 * fetchUserProfile(false), then starts the build in the view model's scope, so invoke returns
 * before the list exists. Inside, three concurrent lookups decide the visibility of the tips and
 * promo-code items and whether a drive-with-us item is added. Items are appended in a fixed
 * display order. The finished list then replaces viewModel.menuItems and is copied into the state
 * flow.
 */
package menu2

import androidx.lifecycle.viewModelScope
import app.result.Result
import app.errors.UnexpectedStateException
import fi.taksitampere.mobile.R
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import menu.MenuItemModel

class LoadMenuCoroutine(
    private val viewModel: MenuViewModel
) {
    suspend operator fun invoke() {
        viewModel.fetchUserProfile(false)

        // Launching in viewModelScope ties the build to the view model's lifetime, so clearing the
        // view model cancels an unfinished build.
        viewModel.viewModelScope.launch {
            // coroutineScope waits for all three async lookups. If any of them throws, the whole
            // block fails and neither menuItems nor state is touched.
            coroutineScope {
                // Each load builds its own list, so repeated or overlapping loads never stack
                // duplicate items; the finished list is then handed to the state.
                val menuItems = ArrayList<MenuItemModel>()

                // The three lookups run concurrently; each is awaited when its menu item is built.
                val isPromoCodesVisible = async {
                    // The promo item is shown when loading succeeds and hidden on error. Any other
                    // Result variant throws UnexpectedStateException.
                    when (viewModel.loadingState2.load()) {
                        is Result.ResultSuccess -> true
                        is Result.ResultError -> false
                        else -> throw UnexpectedStateException()
                    }
                }
                // Tips stay visible unless the tracker reports tipping as disabled.
                val isTipsVisible = async { !viewModel.tracker.isTippingDisabled() }
                val driverJobApplicationUrl = async {
                    // Success yields the endpoint data, which may itself be null or empty. An
                    // error becomes null, and other variants throw.
                    when (val result = viewModel.tracker.getDriverJobApplicationEndPoint()) {
                        is Result.ResultSuccess -> result.data
                        is Result.ResultError -> null
                        else -> throw UnexpectedStateException()
                    }
                }
                val historyBadge = viewModel.callCompanyBottomSheetModel
                // The history item comes first. Its badge is whatever callCompanyBottomSheetModel
                // holds when this line runs.
                menuItems.add(
                    MenuItemModel(
                        iconId = R.drawable.ic_menu_history,
                        titleId = R.string.menu_screen_button_history,
                        badge = historyBadge,
                        onClick = CloseMenuAction(viewModel)
                    )
                )
                menuItems.add(
                    MenuItemModel(
                        iconId = R.drawable.ic_menu_payments,
                        titleId = R.string.menu_screen_button_paymentMethods,
                        onClick = { viewModel.navigator.openPaymentMethods() }
                    )
                )
                // Awaiting here suspends the build until the tips lookup finishes. The item is
                // still added when hidden, only with isVisible false.
                menuItems.add(
                    MenuItemModel(
                        iconId = R.drawable.ic_menu_tips,
                        titleId = R.string.menu_screen_button_tip,
                        isVisible = isTipsVisible.await(),
                        onClick = { viewModel.navigator.openTips() }
                    )
                )
                menuItems.add(
                    MenuItemModel(
                        iconId = R.drawable.ic_menu_promo,
                        titleId = R.string.menu_screen_button_promo_codes,
                        isVisible = isPromoCodesVisible.await(),
                        onClick = RefreshMenuAction(viewModel)
                    )
                )
                menuItems.add(
                    MenuItemModel(
                        iconId = R.drawable.ic_menu_favourite,
                        titleId = R.string.menu_screen_button_favourites,
                        onClick = BookingsMenuAction(viewModel)
                    )
                )
                // The item is added only for a non-null, non-empty URL, so an error result or ""
                // leaves nine items instead of ten. The URL is captured in the click lambda.
                driverJobApplicationUrl.await().takeIf { endpoint ->
                    !endpoint.isNullOrEmpty()
                }?.also { url ->
                    menuItems.add(
                        MenuItemModel(
                            iconId = R.drawable.ic_drive_with_us,
                            titleId = R.string.menu_screen_button_drive_with_us,
                            onClick = { viewModel.navigator.openDriveWithUs(url) }
                        )
                    )
                }
                menuItems.add(
                    MenuItemModel(
                        iconId = R.drawable.ic_menu_call,
                        titleId = R.string.menu_screen_button_call,
                        onClick = CallMenuAction(viewModel)
                    )
                )
                menuItems.add(
                    MenuItemModel(
                        iconId = R.drawable.ic_menu_faq,
                        titleId = R.string.faq_menu_entry,
                        onClick = { viewModel.navigator.openFaq() }
                    )
                )
                menuItems.add(
                    MenuItemModel(
                        iconId = R.drawable.ic_menu_about,
                        titleId = R.string.menu_screen_button_about,
                        onClick = ProfileMenuAction(viewModel)
                    )
                )
                menuItems.add(
                    MenuItemModel(
                        iconId = R.drawable.ic_map_pin,
                        titleId = R.string.menu_screen_button_location_sharing,
                        onClick = ShowBottomSheetAction(viewModel)
                    )
                )

                // Clearing before addAll makes menuItems mirror exactly this build rather than
                // accumulate across loads.
                viewModel.menuItems.clear()
                viewModel.menuItems.addAll(menuItems)
                // The new list is written through update, so other fields of the current state are
                // kept by copy.
                viewModel.state.update { current ->
                    current.copy(menuItems = menuItems)
                }
            }
        }
    }
}
