package app.bindings

/** The upcoming rides page's "follow the ride" reference, under the name that page takes it by. */
typealias GoToElnoViaRef3 = GoToElnoViaRef
