package app.activitytracking

import androidx.appcompat.app.AppCompatActivity

/**
 * The current activity in call form, for the coordinators that ask for it as `getCurrentActivity()`;
 * null when no AppCompat activity is tracked.
 */
fun ActivityContextProvider.getCurrentActivity(): AppCompatActivity? = currentActivity
