/*
 * Opens a flow by loading the activity class named in the flow and starting it from the
 * application context.
 */
package app.navigation2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.error.PaymentException
import app.intent.Flow
import app.intent.FlowNavigator
import logging.AppLog
import extensions.logTag

class FlowLauncherImpl(
    context: Application,
) : FlowNavigator {

    private val context: Context = context

    override fun open(flow: Flow, bundle: Bundle?) {
        val className = flow.className
        try {
            // The application context starts the flow's activity in a new task, with the bundle as
            // its extras.
            val intent = Intent(context, Class.forName(className)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Extras are added only when the bundle is non-null.
            bundle?.let(intent::putExtras)
            context.startActivity(intent)
        } catch (classNotFoundError: ClassNotFoundException) {
            val message = "Flow for class name : $className is unavailable."
            AppLog.error(tag = this.logTag(), message = message, throwable = classNotFoundError)
            throw PaymentException(message)
        }

    }
}
