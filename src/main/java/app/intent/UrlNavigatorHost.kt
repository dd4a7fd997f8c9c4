package app.intent

import android.content.Intent
import android.net.Uri
import app.activitytracking.ActivityContextProvider
import app.core.canResolveIntent
import extensions.logTag
import logging.AppLog

/**
 * Opens a web address in the app that views it (the browser), from the screen in front or else the
 * application. An address nothing can open is logged and left.
 */
class UrlNavigatorHost(
    private val activityProvider: ActivityContextProvider,
) : UrlNavigator {
    override fun open(url: String) {
        val context = activityProvider.currentContext
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (!context.canResolveIntent(intent)) {
            AppLog.error(logTag(), "No app opens $url")
            return
        }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
