package app.notifier

/** The prompt ([VelveRen]) under the name the booking coordinator's constructor takes it. */
typealias Notifier = VelveRen
