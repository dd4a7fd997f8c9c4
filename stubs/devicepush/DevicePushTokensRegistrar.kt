// Registers the DevicePushTokens stand-in with Firebase's component runtime as the FirebaseInstanceIdInternal
// that FirebaseMessaging takes its token from; listed for the component discovery in the app's manifest.
package devicepush

import android.content.Context
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal

class DevicePushTokensRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { DevicePushTokens(it.get(Context::class.java)) }
            .build(),
    )
}
