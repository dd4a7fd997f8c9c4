/*
 * Declares a holder whose constructor takes an activity flow navigator.
 */
package app.di3

import app.intent.ActivityFlowNavigator

class ComponentHolder(
    activityFlowNavigator: ActivityFlowNavigator
)
