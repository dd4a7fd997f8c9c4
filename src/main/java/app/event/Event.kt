package app.event

/**
 * A value handed out once, to the first observer that asks (app.core.OneShotEvent).
 */
typealias Event<T> = app.core.OneShotEvent<T>
