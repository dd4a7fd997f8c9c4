package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class DismissNotificationsPermissionPromptRef(private val receiver: ElnoViaCoordinatorImpl) : () -> Unit {
  /** Closes the prompt through the ride coordinator. */
  override fun invoke() {
    receiver.dismissNotificationsPermissionPrompt()
  }
}
