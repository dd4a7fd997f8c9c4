package app.bindings

/** The upcoming rides page's "open a prebooking's details" reference, under the name that page takes it by. */
typealias GoToSelriTecDetailsRef3 = GoToSelriTecDetailsRef
