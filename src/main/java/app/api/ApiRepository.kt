package app.api

/**
 * The screen-event emitter (usecases.CancellationFlow, whose emit reports screen events), under the
 * name the pickup view model holds it by.
 */
typealias ApiRepository = usecases.CancellationFlow
