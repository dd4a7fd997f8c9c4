/*
 * Finishes a login from a redirect Intent. It is written as an extension so it can use the view
 * model's use case, callbacks and message events. A Retry result suspends until retryAction
 * resumes it. LoggedIn calls onLoggedIn and Cancelled does nothing. Every other result posts an
 * error dialog built with requestLogin.
 */
package app.login

import android.content.Intent
import login.model.LoginResult
import app.core.OneShotEvent
import app.dialogs.ChallengeExpiredError
import app.dialogs.CorporationDoesNotExistError
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.TooManyAttemptsError
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun LoginViewModel.redirectLogin(intent: Intent?) {
  var nextScreenErrorDialog: ErrorDialogEvent? = null

  when (val loginResult = loginUseCase.redirect(intent)) {
    is LoginResult.Retry -> {
      updateVisibility(2)
      // retryAction receives this coroutine's continuation. If it returns COROUTINE_SUSPENDED, the
      // function waits until that continuation is resumed; otherwise the returned value resumes
      // the function at once.
      suspendCoroutineUninterceptedOrReturn<Unit> { retryAction(it) }
    }

    else -> {
      updateVisibility(0)
      when (loginResult) {
        is LoginResult.Cancelled, is LoginResult.LoggedIn -> { /** NOOP **/
        }

        is LoginResult.CorporationDoesNotExist -> {
          nextScreenErrorDialog = CorporationDoesNotExistError(::requestLogin)
        }

        is LoginResult.TooManyAttempts -> {
          nextScreenErrorDialog = TooManyAttemptsError(::requestLogin)
        }

        is LoginResult.ChallengeExpired -> {
          nextScreenErrorDialog = ChallengeExpiredError(::requestLogin)
        }

        else -> {
          nextScreenErrorDialog = GenericDialogErrorEvent(onDismiss = ::requestLogin)
        }
      }

      // Cancelled leaves the dialog null, so that case ends with nothing posted.
      if (loginResult is LoginResult.LoggedIn) {
        onLoggedIn()
      } else {
        nextScreenErrorDialog?.let { error ->
          messageEvent.postValue(OneShotEvent(error))
        }
      }
    }
  }
}
