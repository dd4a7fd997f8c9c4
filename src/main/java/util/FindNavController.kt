package util

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** The NavController of the nav host view [viewId] in [activity]; throws when there is none. */
fun findNavController(activity: Activity, viewId: Int): NavController = Navigation.findNavController(activity, viewId)
