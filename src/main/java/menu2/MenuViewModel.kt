/*
 * Keeps the menu screen's state in one StateFlow that both this view model and the separate menu
 * action classes change through update and copy. When the screen is shown, it fetches the account
 * and writes its display name into that state. Opening the menu tracks a view event off the main
 * thread and sets the open flag straight away, without waiting for that event.
 */
package menu2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.account.FetchUserAccountUseCase
import app.analytics.SideMenuViewedEvent
import app.common.flow.TipLoader
import app.model.BadgeModel
import app.result.Result
import com.belronex.passengerapp.presentation.base.BaseViewModel
import config.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import menu.MenuItemModel
import navigation2.Navigator
import tracking.CancellationFlow
import java.util.Collections

class MenuViewModel(
    application: Application,
    internal val navigator: Navigator,
    private val userRepository: FetchUserAccountUseCase,
    internal val dataUseCase: CancellationFlow,
    internal val loadingState2: TipLoader<Boolean>,
    internal val tracker: ConfigurationRepository
) :
    BaseViewModel(application) {

    /**
     * Public and mutable so the action classes can update it; update applies each copy atomically
     * against the latest value.
     */
    val state = MutableStateFlow(MenuScreenState())
    val menuItems = Collections.synchronizedList(mutableListOf<MenuItemModel>())

    var callCompanyBottomSheetModel: BadgeModel = BadgeModel()


    override fun onShown() {
        // Passes isUserInitiated = false, so the account fetch is not forced to refresh.
        viewModelScope.launch {
            fetchUserProfile(isUserInitiated = false)
        }
    }

    /** Loads the passenger's name and builds the menu's entries. */
    suspend fun loadMenu() = LoadMenuCoroutine(this)()

    fun closeMenu() {
        state.update { it.copy(isMenuOpen = false) }
    }

    suspend fun fetchUserProfile(
        isUserInitiated: Boolean,
    ) {
        // isUserInitiated becomes forceUpdate. Only a success changes state: errors and other
        // results keep the previous name, which starts out as the empty default.
        when (val result =
            userRepository.fetchUserAccount(forceUpdate = isUserInitiated)) {
            is Result.ResultSuccess -> {

                state.update { it.copy(userName = result.data.account.displayName()) }
            }

            is Result.ResultError -> {
            }

            else -> {
            }
        }

    }

    fun openMenu() {
        viewModelScope.launch(Dispatchers.IO) {
            dataUseCase.track(SideMenuViewedEvent)
        }
        // Set immediately, so the menu opens even while the tracking launched above is still
        // running.
        state.update { it.copy(isMenuOpen = true) }
    }
}
