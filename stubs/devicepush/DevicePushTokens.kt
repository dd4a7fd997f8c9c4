// Stand-in for the device's instance-ID service that issues Firebase Cloud Messaging tokens (Google Play
// services does that on a phone; it can't run under Robolectric, and the library's own fetch would reach
// Google's servers). It hands FirebaseMessaging its token through the FirebaseInstanceIdInternal interface
// that the library asks for first. A token is made once for the installation and kept in the app's
// preferences; issue() makes a new one as the service does when it rotates a token, and tells the listeners
// (FirebaseMessaging, which passes it on to the app's messaging service).
package devicepush

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class DevicePushTokens(context: Context) : FirebaseInstanceIdInternal {
    private val preferences = context.getSharedPreferences("devicepush.tokens", Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = preferences.getString(ID, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(ID, it).apply() }

    override fun getToken(): String? = preferences.getString(TOKEN, null)

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken() ?: issue())

    override fun deleteToken(senderId: String, scope: String) {
        preferences.edit().remove(TOKEN).apply()
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }

    /** Issues a new token for this installation, keeps it and tells the listeners; returns it. */
    fun issue(): String {
        val token = "${getId()}:${UUID.randomUUID().toString().replace("-", "")}"
        preferences.edit().putString(TOKEN, token).apply()
        listeners.forEach { it.onNewToken(token) }
        return token
    }

    private companion object {
        const val ID = "installation_id"
        const val TOKEN = "token"
    }
}
