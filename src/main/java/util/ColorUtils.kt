package util

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import extensions.logTag as classLogTag

/**
 * Small helpers the coordinators and data sources call on this name: the navigation controller of
 * an activity's nav host, and an object's log tag.
 */
object ColorUtils {
    /** The NavController of the nav host view [viewId] in [activity]; throws when there is none. */
    fun findNavController(activity: Activity, viewId: Int): NavController =
        Navigation.findNavController(activity, viewId)

    /** The log tag of [source]: its class's simple name. */
    fun tag(source: Any): String = source.classLogTag

    fun logTag(source: Any): String = source.classLogTag

    /** A list holding [element] alone. */
    fun <T> listOfSingle(element: T): List<T> = listOf(element)
}
