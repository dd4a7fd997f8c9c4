package app.login

import android.content.Intent
import app.auth.LoginResult
import app.core.OneShotEvent
import app.dialogs.ChallengeExpiredError
import app.dialogs.CorporationDoesNotExistError
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.TooManyAttemptsError

suspend fun LoginViewModel.onRedirect(intent: Intent) {
  var nextScreenErrorDialog: ErrorDialogEvent? = null

  // Retry is handled before the other results, so it skips the visibility reset to 0 and shows no
  // error dialog.
  when (val loginResult = loginUseCase.handleRedirect(intent)) {
    is LoginResult.Retry -> {
      updateVisibility(2)
      retryAction()
    }

    else -> {
      updateVisibility(0)
      when (loginResult) {
        is LoginResult.Cancelled, is LoginResult.LoggedIn -> { /** NOOP **/
        }

        is LoginResult.CorporationDoesNotExist -> {
          // Each error dialog takes requestLogin, so dismissing it with its action starts a new
          // login attempt.
          nextScreenErrorDialog = CorporationDoesNotExistError(::requestLogin)
        }

        is LoginResult.TooManyAttempts -> {
          nextScreenErrorDialog = TooManyAttemptsError(::requestLogin)
        }

        is LoginResult.ChallengeExpired -> {
          nextScreenErrorDialog = ChallengeExpiredError(::requestLogin)
        }

        else -> {
          nextScreenErrorDialog = GenericDialogErrorEvent(::requestLogin)
        }
      }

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
