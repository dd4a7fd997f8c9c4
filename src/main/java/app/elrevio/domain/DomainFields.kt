/*
 * Holds the fields built from one fetch, in response order.
 */
package app.elrevio.domain

data class DomainFields(val fields: List<DomainField>)
