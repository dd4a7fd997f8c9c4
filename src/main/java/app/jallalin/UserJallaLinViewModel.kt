/*
 * Drives a screen where the user picks one language from the supported locales and saves it. The
 * init block sets up the toolbar and a disabled save button. fetchLanguages loads the supported
 * locales and the user's current language in parallel and turns them into selectable items.
 * onLanguageItemSelected keeps selectedLanguage and the selection marks in step, and enables
 * saving only when the choice differs from currentUserLanguage. Saving sends the chosen code to
 * the update use case, tracks the outcome, then either navigates back or shows an error dialog.
 */
package app.jallalin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.UpdateJallaLinSaveFailedEvent
import app.analytics.UpdateJallaLinSaveSelectedEvent
import app.analytics.UpdateJallaLinSaveSucceededEvent
import app.analytics.UpdateJallaLinViewedEvent
import app.bindings.GoBackToUserProfileAction
import app.core.OneShotEvent
import app.core.capitalizedDisplayLanguage
import app.core.letBothNonNull
import app.dialogs.GenericDialogErrorEvent
import app.language.JallaLinFetcher
import app.language.JallaLinFetcherImpl
import app.locale.SupportedLocalesProvider
import app.locale.SupportedLocalesProviderImpl
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.result.Result
import app.result.UiState
import app.ui2.getAppString
import app.ui.components.ActionButton
import components.SelectableItem
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import strings.formatTitle
import tracking.AnalyticsTracker
import tracking.AnalyticsTrackerImpl
import melbedor.UpdateMelbeDorUseCase
import melbedor.UpdateMelbeDorUseCaseImpl
import java.util.Locale

class UserJallaLinViewModel(
    application: Application,
    analytics: AnalyticsTrackerImpl,
    fetchCommunicationLanguagesUseCase: SupportedLocalesProviderImpl,
    fetchUserLanguageUseCase: JallaLinFetcherImpl,
    updateLanguageUseCase: UpdateMelbeDorUseCaseImpl,
    navigateBack: GoBackToUserProfileAction
) : BaseViewModel(application) {

    /**
     * Constructor arguments arrive as concrete implementations but are kept as their interface
     * types, so the rest of the class depends only on those interfaces.
     */
    private val analytics: AnalyticsTracker = analytics
    private val fetchCommunicationLanguagesUseCase: SupportedLocalesProvider = fetchCommunicationLanguagesUseCase
    private val fetchUserLanguageUseCase: JallaLinFetcher = fetchUserLanguageUseCase
    private val updateLanguageUseCase: UpdateMelbeDorUseCase = updateLanguageUseCase
    private val navigateBack: () -> Unit = navigateBack

    val toolbar = MutableLiveData<ToolbarModel>()
    val saveButton = MutableLiveData<PrimaryButtonModel?>()
    val languageItems = MutableLiveData<List<SelectableItem<JallaLinItemModel>>?>()

    /**
     * Holds a bare language code, because item ids come from Locale.language. It stays null until
     * the user taps an item.
     */
    var selectedLanguage: String? = null
    /**
     * Set only when fetchLanguages produces a non-empty list. While it is null, the save button
     * cannot become enabled.
     */
    var currentUserLanguage: String? = null

    init {
        toolbar.value = ToolbarModel(
            title = formatTitle(
                title = getAppString(R.string.profile_screen_label_jallaLin)
            ),
            subtitle = getAppString(R.string.changeJallaLin_screen_text_jallaLin),
            toolbarNavigationIconModel = ActionButton(
                icon = R.drawable.ic_arrow_left,
                onClick = this::requestDismiss
            )
        )
        // The button starts disabled and stays that way until a language different from the
        // current one is selected.
        saveButton.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.generic_save),
                isLoading = false,
                isEnabled = false,
                onClick = this::onRequestSaveJallaLin
            )
        )
    }

    override fun onShown() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(UpdateJallaLinViewedEvent)
        }
    }

    override fun requestDismiss() = navigateBack.invoke()

    fun onLanguageItemSelected(selectedItem: JallaLinItemModel) {
        selectedLanguage = selectedItem.id
        // Rebuilds every item so that only the one whose id matches the new selection is marked.
        // Text and click handlers are copied unchanged.
        languageItems.postValue(languageItems.value?.map {
            SelectableItem(
                item = it.item,
                text = it.text,
                onClick = it.onClick,
                isSelected = it.item.id == selectedLanguage
            )
        })
        // Example: if the current language is "fi", choosing "en" enables the button and choosing
        // "fi" again disables it. Whenever letBothNonNull yields null, the elvis branch disables
        // the button.
        letBothNonNull(currentUserLanguage, selectedLanguage) { userLanguage, selected ->
            saveButton.postValue(
                saveButton.value?.copy(
                    isEnabled = userLanguage != selected
                )
            )
        } ?: saveButton.postValue(saveButton.value?.copy(isEnabled = false))
    }

    private fun onRequestSaveJallaLin() {
        // The loading state is shown before the coroutine starts. The completion handler below
        // clears it.
        saveButton.postValue(saveButton.value?.copy(isLoading = true))
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(UpdateJallaLinSaveSelectedEvent)
            // With nothing selected, the coroutine ends early, and the completion handler still
            // resets the button.
            val language = selectedLanguage ?: return@launch
            // The stored code is turned back into a Locale; for example, "en" gives an English
            // locale. A UiIdle result counts as success.
            when (updateLanguageUseCase.updateLocale(Locale.forLanguageTag(language))) {
                is UiState.UiIdle -> {
                    analytics.track(UpdateJallaLinSaveSucceededEvent)
                    loaderEvent.postValue(OneShotEvent(PaymentMethodSelectAction))
                    navigateBack()
                }

                is UiState.UiError -> {
                    analytics.track(UpdateJallaLinSaveFailedEvent)
                    // The failure branch posts the same loader event as the success branch and
                    // also queues a generic error dialog.
                    loaderEvent.postValue(OneShotEvent(PaymentMethodSelectAction))
                    messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                }

                else -> {}
            }
        }.invokeOnCompletion {
            // This runs after the coroutine finishes for any reason, including the early return
            // and cancellation, so the loading flag is always cleared.
            updateVisibility()
            saveButton.postValue(saveButton.value?.copy(isLoading = false))
        }
    }

    fun fetchLanguages() {
        viewModelScope.launch {
            // Both fetches start right away on the IO dispatcher and run at the same time.
            // Awaiting them one after the other only fixes the order in which results are read.
            val communicationLanguagesAsync =
                viewModelScope.async(Dispatchers.IO) { fetchCommunicationLanguagesUseCase.getSupportedLocales() }
            val userLanguageAsync =
                viewModelScope.async(Dispatchers.IO) { fetchUserLanguageUseCase.fetchUserJallaLin() }

            val communicationLanguagesResult = communicationLanguagesAsync.await()
            val userLanguageResult = userLanguageAsync.await()
            // Both calls must succeed. Any other combination shows the error state and leaves
            // currentUserLanguage unset.
            if (communicationLanguagesResult is Result.Success<*> && userLanguageResult is Result.Success) {
                val communicationLanguages = communicationLanguagesResult.data as List<Locale>
                val userLanguage = userLanguageResult.data as Locale

                // The list is only shown when it contains the user's current language
                val shouldProceed = communicationLanguages.any { it.language == userLanguage.language }

                val languageItems = if (shouldProceed) communicationLanguages.map {
                    val itemText = it.capitalizedDisplayLanguage()
                    SelectableItem(
                        item = JallaLinItemModel(
                            id = it.language,
                            displayText = itemText
                        ),
                        text = itemText,
                        onClick = this@UserJallaLinViewModel::onLanguageItemSelected,
                        isSelected = userLanguage.language == it.language,
                    )
                } else listOf()

                // The list is empty either when the user's language is not supported or when no
                // locales were returned. Both cases are shown as an error.
                if (languageItems.isNotEmpty()) {
                    // This is the only place currentUserLanguage is set, which is what later lets
                    // the save button's enabled check work.
                    currentUserLanguage = userLanguage.language
                    this@UserJallaLinViewModel.languageItems.postValue(languageItems)
                    updateVisibility()
                } else {
                    updateVisibility(hasError = true)
                }
            } else updateVisibility(hasError = true)
        }
    }
}
