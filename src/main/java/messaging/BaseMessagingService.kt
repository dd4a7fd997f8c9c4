package messaging

import com.belronex.passengerapp.service.PassengerAppMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the messaging service: its service component injects it once, in onCreate, before
 * any message or token callback can run.
 */
abstract class BaseMessagingService : FirebaseMessagingService(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as PassengerAppMessagingServiceInjector)
                .injectMembers(this as PassengerAppMessagingService)
        }
        super.onCreate()
    }
}
