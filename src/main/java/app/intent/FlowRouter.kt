package app.intent

/** The flow navigator under the name the booking coordinator holds it. */
typealias FlowRouter = FlowNavigator
