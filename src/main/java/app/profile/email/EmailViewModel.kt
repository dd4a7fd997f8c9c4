/*
 * Holds the state of an email edit screen: the input field, a verification banner, a toolbar, and
 * the resend and save buttons. A tap on a button marks it as loading on the main thread, then
 * launches ResendEmailCoroutine or SaveEmailCoroutine on the IO dispatcher with this view model.
 * Those functions read its internal members and post their results back. After a profile load,
 * setEmail decides whether save is enabled, and showVerificationStatus picks the banner and may
 * hide resend.
 */
package app.profile.email

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.UpdateEmailNotValidatedMessageDisplayedEvent
import app.analytics.UpdateEmailValidatedMessageDisplayedEvent
import app.analytics.UpdateEmailViewed
import app.bindings.GoBackToUserProfileOtherRef
import app.bindings.GoBackToUserProfileRef2
import app.ui.components.ActionButton
import message.MessageContent
import app.domain.user.DomainUser
import app.email.EmailConfirmationChecker
import app.email.IsUserEmailConfirmedUseCaseImpl
import app.emailupdate.EmailVerifier
import app.emailupdate.EmailVerifierImpl
import app.emailvalidation.EmailRepository
import app.emailvalidation.ErrorMapper
import app.model.BannerModel
import app.model.BannerType
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.result.Result
import app.text.toTitleText
import app.tracking.AnalyticsTracker
import app.tracking.CancellationFlow
import app.ui.theme.AppDimens
import app.ui2.getAppString
import app.userprofile2.FetchUserProfileUseCaseImpl
import app.userprofile2.UserProfileSource
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import emailverification.SendEmailVerificationUseCase
import emailverification.SendEmailVerificationUseCaseImpl
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each constructor argument is kept below under a narrower type, such as ErrorMapper as
 * EmailRepository and the two navigation refs as plain functions. The internal ones are what the
 * coroutine functions use.
 */
class EmailViewModel(
    application: Application,
    emailRepository: ErrorMapper,
    userRepository: FetchUserProfileUseCaseImpl,
    emailVerifier: EmailVerifierImpl,
    profileRepository: IsUserEmailConfirmedUseCaseImpl,
    messageDispatcher: AnalyticsTracker,
    profileLoader: SendEmailVerificationUseCaseImpl,
    onEmailSaved: GoBackToUserProfileOtherRef,
    onDismiss: GoBackToUserProfileRef2,
    ) : BaseViewModel(application) {

    /**
     * The load step sets this. While it is null, setEmail counts any valid address as changed,
     * because null != email is true.
     */
    internal var currentUser: DomainUser? = null

    private val emailRepository: EmailRepository = emailRepository
    internal val userRepository: UserProfileSource = userRepository
    internal val emailVerifier: EmailVerifier = emailVerifier
    private val profileRepository: EmailConfirmationChecker = profileRepository
    internal val messageDispatcher: CancellationFlow = messageDispatcher
    internal val profileLoader: SendEmailVerificationUseCase = profileLoader
    internal val onEmailSaved: () -> Unit = onEmailSaved
    private val onDismiss: () -> Unit = onDismiss

    /**
     * This is the banner shown with the field, and null hides it. Only showVerificationStatus sets
     * it.
     */
    val dialogState = mutableStateOf<BannerModel?>(null)

    val emailState = mutableStateOf(InputFieldModel())

    /**
     * The back arrow runs requestDismiss, which calls the onDismiss callback.
     */
    val toolbarState = MutableLiveData<ToolbarModel>().apply {
        value = ToolbarModel(
            title = getAppString(R.string.profile_screen_label_email).toTitleText(),
            navigationButton = ActionButton(
                iconRes = R.drawable.ic_arrow_left,
                onClick = this@EmailViewModel::requestDismiss),
        )
    }

    val resendState = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            label = getAppString(R.string.addEmail_screen_button_resendVerificationEmail),
            isLoading = false,
            isEnabled = true,
            onClick = this@EmailViewModel::onRequestResendEmail,
        )
    }

    /**
     * Save starts disabled, and only setEmail enables it.
     */
    val saveState = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            label = getAppString(R.string.generic_save),
            isLoading = false,
            isEnabled = false,
            onClick = this@EmailViewModel::onRequestSaveEmail,
        )
    }

    /**
     * Marks the button as loading with a direct value write, so it must be called on the main
     * thread. ResendEmailCoroutine later clears isLoading with postValue because it runs on IO. If
     * the state is null, it stays null.
     */
    fun onRequestResendEmail() {
        val lastEvent = resendState.value
        resendState.value = lastEvent?.copy(isLoading = true)

        viewModelScope.launch(Dispatchers.IO) {
            ResendEmailCoroutine(this@EmailViewModel)
        }
    }

    /**
     * Follows the same pattern as resend. SaveEmailCoroutine reads emailState, so the typed
     * address must already be stored there.
     */
    fun onRequestSaveEmail() {
        val lastEvent = saveState.value
        saveState.value = lastEvent?.copy(isLoading = true)

        viewModelScope.launch(Dispatchers.IO) {
            SaveEmailCoroutine(this@EmailViewModel)
        }
    }

    override fun onShown() {
        trackAsync(messageDispatcher, UpdateEmailViewed)
    }

    override fun requestDismiss() {
        onDismiss()
    }

    /**
     * Asks profileRepository whether the email is confirmed, and on error it clears the banner and
     * returns before any tracking. Otherwise it tracks the validated or not-validated event even
     * when the email is empty. It then shows an Alert banner for an unverified address, an Info
     * banner with a confirm icon for a verified one, or no banner for an empty one.
     */
    internal suspend fun showVerificationStatus(user: DomainUser) {
        val hasBeenVerified = when (val result = profileRepository.isConfirmed()) {
            is Result.ResultSuccess -> result.data
            is Result.ResultError -> {
                dialogState.value = null
                return
            }
        }

        val event = if (hasBeenVerified) {
            UpdateEmailValidatedMessageDisplayedEvent
        } else {
            UpdateEmailNotValidatedMessageDisplayedEvent
        }
        trackEventSuspend(messageDispatcher, event)

        if (user.email.isNotEmpty()) {
            if (!hasBeenVerified) {
                dialogState.value = BannerModel(
                    message = MessageContent(
                        title = getAppString(R.string.addEmail_screen_text_notVerified),
                        body = getAppString(R.string.addEmail_screen_text_notVerifiedDetails)
                    ),
                    type = BannerType.Alert,
                )
            } else {
                dialogState.value = BannerModel(
                    message = MessageContent(
                        title = getAppString(R.string.addEmail_screen_label_verified),
                        secondaryAction = ActionButton(
                            iconRes = R.drawable.ic_confirm,
                            tint = AppDimens.SpaceMediumAlt4,
                            contentDescription = getAppString(R.string.profile_screen_email_verified_value_accessibility),
                        )
                    ),
                    type = BannerType.Info,
                )
                // A verified address hides the resend button, and no code here ever sets its
                // visibility back.
                resendState.postValue(
                    resendState.value?.copy(
                        isVisible = false
                    )
                )
            }
        } else {
            dialogState.value = null
        }
    }

    /**
     * Stores the text, then validates it with emailRepository.save. For example, entering the
     * stored address again is valid but unchanged, so save stays disabled. A different valid
     * address enables save, and an invalid string disables it. The success branch posts, while the
     * error branch writes value directly and so needs the main thread.
     */
    internal fun setEmail(email: String) {
        emailState.value = emailState.value.copy(value = email)
        val validation = emailRepository.save(email)

        // Save is enabled only for a valid address that differs from the stored one
        if (validation is Result.ResultSuccess) {
            val changed = currentUser?.email != email
            saveState.apply {
                postValue(value?.copy(isEnabled = changed))
            }
        } else if (validation is Result.ResultError) {
            saveState.apply {
                this.value = this.value?.copy(isEnabled = false)
            }
        }
    }
}
