/*
 * Holds the confirm-favourite screen state as LiveData. populate stores the type and address and
 * fills the title, address, display name and error text for that type, while refresh only sends a
 * viewed analytics event. ConfirmFavouriteClickHandler reads the public use cases and LiveData
 * exposed here, and requestDismiss hands navigation to the constructor's callback.
 */
package app.favourite2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker as AddressUseCase
import app.analytics.FavouriteAddViewedEvent
import app.core.OneShotEvent
import app.favourite.usecase.CreateFavouriteUseCase
import app.favourite.usecase.CreateFavouriteUseCaseImpl
import app.launcher.CoroutineLauncher
import app.validation.ErrorMapper
import app.ui2.getAppString
import app.ui2.getFormattedString
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Abstract, so only subclasses are created; the creator supplies both callbacks, and this class
 * only invokes them.
 */
abstract class ConfirmFavouriteViewModel(
    application: Application,
    saveFavouriteUseCase: CreateFavouriteUseCaseImpl,
    val onBackPressedAction: () -> Unit,
    val onSavedAction: () -> Unit,
    addressUseCase: AddressUseCase,
    analyticsTracker: ErrorMapper,
) : BaseViewModel(application) {

    /**
     * Set only in populate; reading either one before populate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favouriteType: DomainFavouriteType
    lateinit var address: DomainAddress
    /**
     * The constructor takes the Impl but exposes it only as the CreateFavouriteUseCase type.
     */
    val saveFavouriteUseCase: CreateFavouriteUseCase = saveFavouriteUseCase
    val addressUseCase: AddressUseCase = addressUseCase
    val analyticsTracker: ErrorMapper = analyticsTracker
    val titleText = MutableLiveData<String>()
    val addressText = MutableLiveData<String>()
    val displayNameText = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val isSaving = MutableLiveData<Boolean>()
    /**
     * Starts false so observers have a value before populate posts the real one.
     */
    val isCustomType = MutableLiveData<Boolean>().also { it.value = false }
    val eventStream = MutableLiveData<OneShotEvent<CoroutineLauncher>>()

    init {
        // created but never kept
        MutableLiveData<String>()
        // Uses value, not postValue, so both flags are set at once, which requires construction on
        // the main thread.
        isLoading.value = false
        isSaving.value = false
    }

    fun refresh() {
        // Only sends FavouriteAddViewedEvent on the IO dispatcher and reloads no screen state.
        viewModelScope.launch(Dispatchers.IO) {
            addressUseCase.trackEvent(FavouriteAddViewedEvent)
        }
    }

    override fun requestDismiss() {
        onBackPressedAction.invoke()
    }

    fun populate(type: DomainFavouriteType, address: DomainAddress) {
        this.favouriteType = type
        this.address = address
        // Visibility 0 and isSaving true match what the click handler restores after a failed
        // save.
        updateVisibility(0)
        isSaving.postValue(true)
        isLoading.postValue(false)
        isCustomType.postValue(type == DomainFavouriteType.CUSTOM)
        errorMessage.postValue(getFormattedString(R.string.favourite_detail_screen_name_error, "30"))
        titleText.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getAppString(R.string.favourite_add_screen_title_home)
                DomainFavouriteType.WORK -> getAppString(R.string.favourite_add_screen_title_work)
                DomainFavouriteType.CUSTOM -> getAppString(R.string.favourite_add_screen_title_custom)
            },
        )
        addressText.postValue(address.description)
        displayNameText.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getAppString(R.string.favourite_display_name_home)
                DomainFavouriteType.WORK -> getAppString(R.string.favourite_display_name_work)
                // CUSTOM gets an empty display name, while HOME and WORK get a preset string.
                DomainFavouriteType.CUSTOM -> {
                    ""
                }
            },
        )
    }
}
