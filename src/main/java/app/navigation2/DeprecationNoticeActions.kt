/*
 * Two no-argument callable actions each launch a new IO coroutine that emits an event onto the
 * coordinator's cancellationFlow; the update action then finishes the activity and asks the
 * coordinator's store navigator to open storeUrl.
 */
package app.navigation2

import androidx.appcompat.app.AppCompatActivity
import app.analytics.DeprecationNoticeUpdateSelectedEvent
import app.analytics.DeprecationNoticeViewedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchUpdateCheckAction(private val coordinator: LauncherFlowCoordinatorImpl) :
    () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            coordinator.cancellationFlow.emit(DeprecationNoticeViewedEvent)
        }
    }
}

class DeprecationNoticeAction(
    private val activity: AppCompatActivity,
    private val coordinator: LauncherFlowCoordinatorImpl,
    private val storeUrl: String
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            // The event is emitted first, so finishing the activity and opening the store happen
            // only after emit returns.
            coordinator.cancellationFlow.emit(DeprecationNoticeUpdateSelectedEvent)
            activity.finish()
            coordinator.storeNavigator.openStore(storeUrl)
        }
    }
}
