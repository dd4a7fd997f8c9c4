package resources

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Reads the app's strings for the view models that hold no context of their own. It reads them
 * from [context]; a provider made without one has none to read and says so when asked.
 */
open class ResourceProvider(private val context: Context? = null) {

    private val appContext: Context
        get() = checkNotNull(context) { "ResourceProvider was made without a context" }

    fun getString(@StringRes id: Int): String = appContext.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String = appContext.getString(id, *formatArgs)

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String =
        appContext.resources.getQuantityString(id, quantity, *formatArgs)
}
