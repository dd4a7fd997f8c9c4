/*
 * Drives the login screen. checkSessionState sets the welcome title and reads the session state
 * from the auth repository. Depending on the result, it shows a session-expired dialog, opens a
 * deprecation notice, does nothing, or starts a login. requestLogin runs the login use case in the
 * background. Dialogs are posted to messageEvent as one-shot events. loginUseCase, retryAction and
 * onLoggedIn are public properties that the redirectLogin extension uses.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import lg.AnalyticsTracker
import app.analytics2.LoginViewedEvent
import app.analytics2.LogoutAlertViewedEvent
import login.model.LoginResult
import app.booking.ContentAction
import app.booking.navigation.LoginFlowOnLoginCompleteRef
import app.booking.navigation.OnDismissLoginFunction
import app.booking.navigation.StartFlowGoToDeprecationNoticeRef
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.SessionExpiredError
import app.result.Result.ResultSuccess
import ij.AuthRepository
import app.ui2.getAppString
import app.ui2.getFormattedString
import extensions.logTag
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLog
import login.LoginUseCase

class LoginViewModel(
    application: Application,
    val loginUseCase: LoginUseCase,
    val retryAction: LoginFlowOnLoginCompleteRef,
    private val sessionProvider: AuthRepository,
    private val navigator: AnalyticsTracker,
    private val onDeprecationNotice: StartFlowGoToDeprecationNoticeRef,
    val onLoggedIn: OnDismissLoginFunction,
) : BaseViewModel(application) {

    val welcomeTitle = MutableLiveData<String>()

    override fun onShown() {
        trackAsync(navigator, LoginViewedEvent)
        updateVisibility(0)
    }

    fun checkSessionState() {
        val name = getAppString(R.string.app_name)
        // postValue lets this run off the main thread; the title is posted before the session
        // check, so it is set whichever branch follows.
        welcomeTitle.postValue(getFormattedString(R.string.welcome_screen_title, name))

        // execute() is called synchronously on the caller's thread; any result other than
        // ResultSuccess starts a login.
        when (val sessionState = sessionProvider.execute()) {
            is ResultSuccess -> {
                // The content actions after the first two are matched explicitly and do nothing,
                // so neither a dialog nor a login follows them.
                when (val contentAction = sessionState.data) {
                    is ContentAction.Acknowledge -> {
                        AppLog.warn(tag = logTag, message = "Login session expired")
                        // On this path login is requested only from the dialog's dismiss callback,
                        // not right away.
                        messageEvent.postValue(
                            OneShotEvent(
                                SessionExpiredError(
                                    onShownCallback = { trackAsync(navigator, LogoutAlertViewedEvent) },
                                    onDismiss = { requestLogin() }
                                )
                            )
                        )
                    }

                    is ContentAction.DeprecationNotice -> {
                        AppLog.warn(tag = logTag, message = "Deprecation notice")
                        onDeprecationNotice(contentAction.storeUrl)
                    }

                    is ContentAction.BookingRating2,
                    is ContentAction.CreateFavourite,
                    is ContentAction.EditFavourite,
                    is ContentAction.ElnoVia,
                    is ContentAction.PrebookingPaymentAuthorization,
                    ContentAction.Dismiss,
                        -> {
                    }
                }
            }

            else -> requestLogin()
        }
    }

    fun requestLogin() {
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared;
        // the fixed 1000 ms delay comes before every login attempt.
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000)
            // A Success result posts nothing here; any other result resets visibility and queues a
            // generic error dialog.
            when (loginUseCase.login()) {
                is LoginResult.Success -> {}
                else -> {
                    updateVisibility(0)
                    messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                }
            }
        }
    }

}
