package app.navigation2

/**
 * The booking coordinator's offer flow steps ([OfferNavRunnable]: payment selector, offer screen, back
 * to the pickup, prebooking confirmation, driver details; others go back).
 */
class FlowAction(host: NavigationHost, selector: Int) :
    NavigationStep(OfferNavRunnable(host, selector), "FlowAction $selector")
