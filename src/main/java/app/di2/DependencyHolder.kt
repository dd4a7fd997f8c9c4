/*
 * Holds the activity flow navigator, exposed as a FlowNavigator under the name repository.
 */
package app.di2

import app.intent.ActivityFlowNavigator
import app.intent.FlowNavigator

class DependencyHolder(navigator: ActivityFlowNavigator) {
    val repository: FlowNavigator = navigator
}
