package navigator

/**
 * The navigator that opens the app's screen flows as activities.
 */
typealias FlowNavigatorImpl = app.intent.ActivityFlowNavigator
