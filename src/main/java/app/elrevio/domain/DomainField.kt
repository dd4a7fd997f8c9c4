/*
 * Common contract for a form field: a string id plus an optional current value.
 */
package app.elrevio.domain

interface  DomainField {
    val id: String
    val value: String?
}
