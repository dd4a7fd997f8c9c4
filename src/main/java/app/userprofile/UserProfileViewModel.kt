/*
 * Builds the state for the user profile screen. Construction sets the toolbar. Each onShown call
 * records a view event and sets the loading state, then loads the supported locales and the user
 * account in parallel. The result is turned into a list of field rows in userFields, and the
 * screen switches to content or error. Row clicks and the back action go to the injected
 * navigation refs. userFields stays unset until onShown has run and the account fetch has
 * succeeded.
 */
package app.userprofile

import android.app.Application
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.FetchUserAccountUseCase
import app.ui.components.ActionButton
import app.analytics.UserProfileViewed
import app.bindings.DismissProfileRef
import app.bindings.GoToRenvoNixRef
import app.bindings.GoToUserJallaLinRef
import app.bindings.GoToUserEmailEntryRef
import app.core.capitalizedDisplayLanguage
import app.email.EmailConfirmationChecker
import app.locale.SupportedLocalesProvider
import app.logout.LogoutUseCase
import app.model.InputFieldModel
import app.model.ToolbarModel
import app.payment.CardNumberValidator
import app.profile.UserProfile
import app.result.Result
import app.text.toAccessibilityText
import app.tracking.CancellationFlow
import app.ui2.getAppString
import com.belronex.passengerapp.presentation.base.BaseViewModel
import deleteaccount.DeleteAccountUseCase
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Locale

class UserProfileViewModel(
    application: Application,
    private val userAccountRepository: FetchUserAccountUseCase,
    val logoutUseCase: LogoutUseCase,
    val cancellationFlow: CancellationFlow,
    private val emailVerificationUseCase: EmailConfirmationChecker,
    private val localeUtils: CardNumberValidator,
    private val jallaLinRepository: SupportedLocalesProvider,
    val deleteAccountUseCase: DeleteAccountUseCase,
    private val onEditNameClick: GoToRenvoNixRef,
    private val onEditEmailClick: GoToUserEmailEntryRef,
    private val onEditLanguageClick: GoToUserJallaLinRef,
    private val onBackClick: DismissProfileRef,
) : BaseViewModel(application) {

    /**
     * Set once with value in init, on the thread that builds the view model.
     */
    val toolbarState = MutableLiveData<ToolbarModel>()
    /**
     * Filled with postValue, because the rows are built inside a coroutine on Dispatchers.IO.
     */
    val userFields = MutableLiveData<List<InputFieldModel>>()

    init {
        toolbarState.value = ToolbarModel(
            title = getAppString(R.string.profile_screen_title).toAccessibilityText(),
            startAction = ActionButton(icon = R.drawable.ic_arrow_left, onClick = this::requestDismiss2)
        )
    }

    override fun onShown() {
        // Tracking runs in its own coroutine, so it never delays the fetch. Every onShown call
        // tracks the event again and fetches again.
        viewModelScope.launch(Dispatchers.IO) { cancellationFlow.track(UserProfileViewed) }
        // This is set before the fetch is launched, so the loading state always comes before the 0
        // or 1 that applyFetchResult sets later.
        updateVisibility(2) // loading
        viewModelScope.launch(Dispatchers.IO) { fetchUserProfile() }
    }

    override fun requestDismiss2() {
        onBackClick()
    }

    private suspend fun fetchUserProfile() {
        // Both async blocks start before either is awaited, so the locale and account requests run
        // at the same time.
        val supportedLanguages = viewModelScope.async(Dispatchers.IO) {
            with(jallaLinRepository) { getSupportedLocales() }
        }

        val fetchedUserAccount = viewModelScope.async(Dispatchers.IO) {
            // forceUpdate is true, so each time the screen is shown the account is asked for fresh
            // data.
            userAccountRepository.fetchUserAccount(forceUpdate = true)
        }

        val finalSupportedLanguagesList = mutableListOf<Locale>()

        // A locale error leaves the list empty. With an empty list the any check in getUserFields
        // is false, so the language row is hidden.
        when (val result = supportedLanguages.await()) {
            is Result.ResultSuccess -> finalSupportedLanguagesList.addAll(result.data)
            is Result.ResultError -> finalSupportedLanguagesList.clear()
        }

        // The account result alone decides between content and error. A locale failure never leads
        // to the error state.
        applyFetchResult(fetchedUserAccount.await(), finalSupportedLanguagesList)
    }

    private suspend fun applyFetchResult(result: Result<UserProfile>, supportedLanguages: List<Locale>) {
        when (result) {
            is Result.ResultSuccess -> {
                // The rows are posted before the visibility changes to content.
                displayUserContentFields(result.data, supportedLanguages)
                updateVisibility(0) // content
            }
            is Result.ResultError -> {
                updateVisibility(1) // error
            }
        }
    }

    private suspend fun displayUserContentFields(profile: UserProfile, supportedLanguages: List<Locale>) {
        val modelList = mutableListOf<InputFieldModel>()
        val nameFields = mutableListOf<InputFieldModel>().apply {
            add(
                InputFieldModel(
                    label = getAppString(R.string.profile_screen_label_name),
                    value = "${profile.user.firstName} ${profile.user.lastName}",
                    accessibilityText = getAppString(R.string.profile_screen_label_name).toAccessibilityText(),
                    onClick = onEditNameClick
                )
            )
        }
        // Row order is fixed: name, phone, email, then the optional language row.
        modelList.addAll(nameFields)
        modelList.addAll(getUserFields(profile, supportedLanguages))
        userFields.postValue(modelList)
    }

    private suspend fun getUserFields(profile: UserProfile, supportedLanguages: List<Locale>): MutableList<InputFieldModel> {
        val userFields = mutableListOf<InputFieldModel>()
        val phoneNumber = getAppString(R.string.profile_screen_label_phoneNumber)
        var phone: String = profile.user.phone
        // normalizeNumber removes formatting characters. If nothing is left, the raw stored phone
        // is shown as it is. Otherwise the number is formatted for the country of the device's
        // default locale.
        val formattedNumber = PhoneNumberUtils.normalizeNumber(profile.user.phone)
        if (formattedNumber.isNotEmpty()) phone = PhoneNumberUtils.formatNumber(formattedNumber, Locale.getDefault().country)
        userFields.add(
            InputFieldModel(
                label = phoneNumber,
                value = phone,
                accessibilityText = getAppString(R.string.profile_screen_label_phoneNumber).toAccessibilityText()
            )
        )

        val email = getAppString(R.string.profile_screen_label_email)
        // An empty email gets the invoice-by-email description, and its value becomes the
        // add-email prompt text.
        val emailDescription = if (profile.user.email.isEmpty()) getAppString(R.string.profile_screen_text_invoiceByEmail) else null
        userFields.add(
            InputFieldModel(
                label = email,
                description = emailDescription,
                value = profile.user.email.ifEmpty { getAppString(R.string.profile_screen_button_addEmail) },
                accessibilityText = getAppString(R.string.profile_screen_label_email).toAccessibilityText(),
                trailingIcon = when (isEmailConfirmed()) {
                    true -> ActionButton(R.drawable.ic_confirm, contentDescription = getAppString(R.string.profile_screen_email_verified_value_accessibility))
                    false -> ActionButton(R.drawable.ic_warning, contentDescription = getAppString(R.string.profile_screen_email_not_verified_value_accessibility))
                    else -> null
                },
                onClick = onEditEmailClick
            )
        )

        // The communication language is only shown when the stored one is valid and still supported.
        val isOldLanguageValid = localeUtils.isValid(profile.user.locale?.toLanguageTag() ?: "")
        // A stored locale counts as supported on an exact tag match or on the same language code.
        // For example, stored fi-FI matches supported fi through the language code. The null
        // checks mean a null stored locale never matches.
        val oldLanguageIsInNewList = supportedLanguages.any { supportedLocale ->
            (supportedLocale.toLanguageTag() == profile.user.locale?.toLanguageTag() && profile.user.locale?.toLanguageTag() != null)
                    || (supportedLocale.language == profile.user.locale?.language && profile.user.locale?.language != null)
        }
        // The language row needs both conditions, so a supported but invalid locale is still
        // hidden.
        val showJallaLin = oldLanguageIsInNewList && isOldLanguageValid

        if (showJallaLin) {
            val language = getAppString(R.string.profile_screen_label_jallaLin)
            userFields.add(
                InputFieldModel(
                    label = language,
                    value = profile.user.locale?.capitalizedDisplayLanguage(),
                    accessibilityText = getAppString(R.string.profile_screen_label_jallaLin).toAccessibilityText(),
                    onClick = onEditLanguageClick
                )
            )
        }
        return userFields
    }

    /**
     * This suspends on each call, and getUserFields calls it once per row build. An error maps to
     * null rather than false, so an unknown state shows no icon.
     */
    private suspend fun isEmailConfirmed(): Boolean? = when (val result = emailVerificationUseCase.isConfirmed()) {
        is Result.ResultSuccess -> result.data
        is Result.ResultError -> null
    }
}
