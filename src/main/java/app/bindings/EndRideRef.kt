package app.bindings

/** The past rides page's rebook callback (the history flow ends), under the name that page takes it by. */
typealias EndRideRef = EndRef3
