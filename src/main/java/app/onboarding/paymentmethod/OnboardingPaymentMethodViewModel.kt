/*
 * Drives the onboarding payment-method step. On show it logs a view event and asks a checker
 * whether the step is already done. fetchPaymentMethodList loads stored methods and either skips
 * the screen or publishes one row per usable method, plus an optional add-card row. Clicking a row
 * logs an event where the method type is known, saves the choice and completes the step.
 * Completion goes through completeStep, which marks the step seen and then runs the injected
 * stepCheck callback, and work runs on IO coroutines in viewModelScope.
 */
package app.onboarding.paymentmethod

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import lg.AnalyticsTracker
import app.analytics2.OnboardingPaymentMethodsCardSelectedEvent
import app.analytics2.OnboardingPaymentMethodsExistingCardSelectedEvent
import app.analytics2.OnboardingPaymentMethodsNativeSelectedEvent
import app.analytics2.OnboardingPaymentMethodsSkipSelectedEvent
import app.analytics2.OnboardingPaymentMethodsViewedEvent
import app.configuration.ConfigurationRepository
import app.favourites.FavouritesRepository
import app.listitem.ListItemIcon
import message.MessageContent
import app.model.PrimaryButtonModel
import app.onboarding.steps.StepCompletionChecker
import app.payment.display.getDisplayDetail
import app.payment.display.getDisplaySubtitle
import app.payment.display.getDisplayTitle
import app.payment.display.isSupportedForOnboarding
import app.payment.methods.DomainGooglePay
import app.payment.methods.ListWithSelection
import app.payment.methods.PaymentMethod
import app.result.Result
import app.result.UiState
import app.seen.SeenTracker
import app.storage.FavouritesStore
import app.ui2.getAppString
import app.ui2.getCardIconRes
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Navigation is injected as callbacks. onAddCardClick and onContinue run directly on the caller's
 * thread, while the suspend stepCheck is only called from completeStep inside IO coroutines.
 */
class OnboardingPaymentMethodViewModel(
    application: Application,
    private val fetchPaymentMethods: FavouritesRepository,
    private val tracker: SeenTracker,
    private val saveMethod: FavouritesStore,
    private val stepCompletionChecker: StepCompletionChecker,
    private val analytics: AnalyticsTracker,
    private val configurationRepository: ConfigurationRepository,
    private val cardFilter: ShouldShowOnboardingPaymentMethodScreenUseCase,
    private val onAddCardClick: () -> Unit,
    private val onContinue: () -> Unit,
    private val stepCheck: suspend () -> Unit,
) : BaseViewModel(application) {
    /**
     * Filled only by updatePaymentMethodOptions, so it stays empty when the screen is skipped or
     * the fetch fails.
     */
    val paymentMethodsLiveData = MutableLiveData<List<MessageContent>>()
    val screenStateLiveData = MutableLiveData<PrimaryButtonModel>()
    override fun onShown() {
        trackAsync(analytics, OnboardingPaymentMethodsViewedEvent)
        checkIfStepIsComplete()
    }

    /**
     * Dismissing moves on without saving a method, marking the step seen or sending the skip
     * event, unlike onSkip.
     */
    override fun requestDismiss() = onContinue.invoke()

    private fun checkIfStepIsComplete() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only an idle result completes the step here; an error leaves the screen as it is.
            when (stepCompletionChecker.check()) {
                is UiState.UiIdle -> completeStep()
                is UiState.UiError -> {}
            }
        }
    }

    fun fetchPaymentMethodList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any non-success result completes the step directly, without the skip event that
            // onSkip would send.
            when (val result = fetchPaymentMethods.fetch()) {
                is Result.ResultSuccess -> skipScreenIfNeeded(result.data.items) {
                    updatePaymentMethodOptions(result.data)
                    updateVisibility(0)
                }
                else -> completeStep()
            }
        }
    }

    // Runs onShow when the screen has to be shown, otherwise skips the step.
    private suspend fun skipScreenIfNeeded(
        paymentMethods: List<PaymentMethod>,
        onShow: suspend () -> Unit,
    ) {
        // A false from the filter routes through onSkip, so an automatic skip logs the same skip
        // event as the user tapping skip.
        if (cardFilter.invoke(paymentMethods)) {
            onShow()
        } else {
            onSkip()
        }
    }

    fun onSkip() {
        trackAsync(analytics, OnboardingPaymentMethodsSkipSelectedEvent)
        viewModelScope.launch(Dispatchers.IO) {
            completeStep()
        }
    }

    private suspend fun updatePaymentMethodOptions(paymentMethods: ListWithSelection<PaymentMethod>) {
        // Keeps only methods that are both bookable and supported for onboarding, in their stored
        // order. For example, three stored methods with one not bookable give two rows, or three
        // with the add-card row.
        val options = paymentMethods.items
            .filter { it.canUseForBooking }
            .filter { it.isSupportedForOnboarding() }
            .map { paymentMethod ->
                MessageContent(
                    id = paymentMethod.id,
                    title = paymentMethod.getDisplayTitle(getApplication<Application>()),
                    subtitle = paymentMethod.getDisplaySubtitle(getApplication<Application>()),
                    detail = paymentMethod.getDisplayDetail(getApplication<Application>()),
                    startIcon = ListItemIcon(getCardIconRes(paymentMethod)),
                    endIcon = ListItemIcon(R.drawable.ic_chevron_right_small),
                    onClick = { onPaymentMethodSelected(paymentMethod) },
                )
            }
            .toMutableList()
        // The "add card" option is offered when either configuration flag allows it.
        if (configurationRepository.isCardPaymentEnabled() || configurationRepository.isAddCardEnabled()) {
            // This row has no id and calls onAddCardSelected, which logs its event and navigates
            // without saving anything or completing the step.
            options.add(
                MessageContent(
                    title = getAppString(R.string.payment_method_add_card_title),
                    startIcon = ListItemIcon(R.drawable.ic_add_card),
                    endIcon = ListItemIcon(R.drawable.ic_chevron_right_small),
                    onClick = ::onAddCardSelected,
                )
            )
        }
        // Uses postValue, not setValue, because this runs on an IO dispatcher thread.
        paymentMethodsLiveData.postValue(options)
    }

    fun onAddCardSelected() {
        trackAsync(analytics, OnboardingPaymentMethodsCardSelectedEvent)
        onAddCardClick.invoke()
    }

    /**
     * Google Pay and stored cards each log their own event before saving; any other type is saved
     * with no event.
     */
    private fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        when (paymentMethod) {
            is DomainGooglePay -> {
                trackAsync(analytics, OnboardingPaymentMethodsNativeSelectedEvent)
                savePaymentMethodAndContinue(paymentMethod)
            }
            is DomainCard -> {
                trackAsync(analytics, OnboardingPaymentMethodsExistingCardSelectedEvent)
                savePaymentMethodAndContinue(paymentMethod)
            }
            else -> savePaymentMethodAndContinue(paymentMethod)
        }
    }

    private fun savePaymentMethodAndContinue(paymentMethod: PaymentMethod) {
        viewModelScope.launch(Dispatchers.IO) {
            // Saving and completion run in sequence in one coroutine, so the step completes only
            // after save returns.
            saveMethod.save(paymentMethod)
            completeStep()
        }
    }

    // Marks the step as seen and hands over to the next onboarding step.
    private suspend fun completeStep() {
        tracker.markSeen()
        stepCheck()
    }
}
