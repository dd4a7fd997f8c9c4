/*
 * Starts the activity that a Flow names, from the application context. open loads the class by its
 * fully qualified name, builds an explicit Intent and adds flags from the newTask supplier and the
 * Flow's two switches. It then copies any extras and starts the activity.
 */
package app.intent

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di.AlwaysTrueProvider as TrueSupplier
import app.error.PaymentException
import extensions.logTag
import logging.AppLog

class ActivityFlowNavigator(
    application: Application,
    newTask: TrueSupplier,
) : FlowNavigator {
    private val context: Context = application
    private val newTask: () -> Boolean = newTask

    override fun open(
        flow: Flow,
        extras: Bundle?,
    ) {
        val className = flow.className
        try {
            // Only ClassNotFoundException is caught. An unknown name is logged with its cause and
            // rethrown as PaymentException carrying the same message, while errors from
            // startActivity pass through.
            val target = Class.forName(className)
            val intent = Intent().setClass(context, target)
            // When a new task is required, FLAG_ACTIVITY_NEW_TASK is set alongside any
            // clearTop and clearTask flags.
            if (newTask()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // For example, Flow(name, clearTop = true) with newTask true gives NEW_TASK and
            // CLEAR_TOP, and CLEAR_TASK stays unset.
            if (flow.clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            if (flow.clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            // Null extras add nothing; otherwise the bundle's entries are added to the intent.
            extras?.let(intent::putExtras)
            context.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            val message = "Flow for class name : $className is unavailable."
            AppLog.error(logTag(), message, e)
            throw PaymentException(message)
        }
    }
}
