/*
 * When a destination address is set, launches DateSelectionRefresh for the prebooking view model
 * on the IO dispatcher.
 */
package app.bindings

import app.booking.prebooking.DateSelectionRefresh
import app.booking.prebooking.PrebookingScreenViewModel
import coroutine.CoroutineLauncher
import analytics.AnalyticsClientRegistry
import dispatch.DispatchersIO
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnDestinationAddressSetRef(private val receiver: Any?) : Function0<Unit> {
  override fun invoke() {
    // The receiver is typed Any?; null or any type other than PrebookingScreenViewModel makes this
    // cast throw.
    val receiver = this.receiver as PrebookingScreenViewModel
    // Uses the scope that AnalyticsClientRegistry.scopeOf returns for this view model.
    CoroutineLauncher.launch(AnalyticsClientRegistry.scopeOf(receiver), DispatchersIO.io) { DateSelectionRefresh(receiver)() }
  }
}
