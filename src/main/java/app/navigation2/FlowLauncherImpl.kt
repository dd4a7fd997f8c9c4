package app.navigation2

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.error.PaymentException
import app.intent.Flow
import app.intent.FlowNavigator
import com.belronex.passengerapp.presentation.screens.menuMainActivity.MenuBaseActivity
import logging.AppLog
import extensions.logTag

/**
 * Routes flows by class name, failing loudly if the class isn't on the classpath.
 */
class FlowLauncherImpl(
    context: Application,
) : FlowNavigator {

    private val context: Context = context

    override fun open(flow: Flow, bundle: Bundle?) {
        val className = flow.className
        try {
            // Only checks that the class loads; the menu opens only when the context is a
            // MenuBaseActivity.
            Class.forName(className)
            (context as? MenuBaseActivity<*>)?.menuViewModel?.openMenu()
        } catch (classNotFoundError: ClassNotFoundException) {
            val message = "Flow for class name : $className is unavailable."
            AppLog.error(tag = this.logTag(), message = message, throwable = classNotFoundError)
            // A missing flow class is logged and then rethrown as PaymentException, so callers
            // must handle it.
            throw PaymentException(message)
        }

    }
}
