package ridestep

/**
 * The ride coordinator's "update the ride step" action (app.bindings.UpdateElnoViaStepRef3) under
 * the name the pending ride screen takes it by.
 */
typealias UpdateElnoViaStepRef = app.bindings.UpdateElnoViaStepRef3
