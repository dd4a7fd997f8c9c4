/*
 * Provides a base receiver that registers itself with a context for a given filter and records, in
 * a thread-safe flag, that registration has completed. It returns whatever intent the platform
 * registration call returns.
 */
package app.broadcast

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicBoolean

abstract class RegisteringReceiver : BroadcastReceiver() {
    /**
     * AtomicBoolean so that other threads reading the flag see the write made in register.
     */
    val registered = AtomicBoolean(false)

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun register(context: Context, filter: IntentFilter): Intent? {
        // From Android 13 registration goes through ContextCompat (exported, as before 13); older versions call registerReceiver
        // directly.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
        // The flag is set after the platform call returns, whether that call returned a sticky
        // intent or null. If the call throws, the flag stays false.
        return intent.also { registered.set(true) }
    }
}
