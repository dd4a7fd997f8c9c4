/*
 * Exposes an ActivityFlowNavigator to holders only as a FlowNavigator.
 */
package app.handle

import app.intent.ActivityFlowNavigator
import app.intent.FlowNavigator

class ServiceHandle(navigator: ActivityFlowNavigator) {
    val handle: FlowNavigator = navigator
}
