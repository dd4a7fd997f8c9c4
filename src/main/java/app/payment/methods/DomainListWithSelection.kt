package app.payment.methods

/** Holds the selected item together with the items it was chosen from. */
data class DomainListWithSelection<T>(val selection: T, val items: List<T>)
