package app.notifier

import app.stream.ResultStream

/** A prompt the booking coordinator waits to be answered before it starts another flow. */
typealias VelveRen = ResultStream<Unit>
