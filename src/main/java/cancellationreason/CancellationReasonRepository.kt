package cancellationreason

import app.remote.RemoteRequestSource

/** Sends the reason a booking was cancelled to the backend: the interface [CancellationReasonRepositoryImpl] implements. */
typealias CancellationReasonRepository = RemoteRequestSource
