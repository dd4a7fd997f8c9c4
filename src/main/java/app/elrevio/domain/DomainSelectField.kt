/*
 * A field answered by choosing from values; the data source only creates it with a non-empty list.
 */
package app.elrevio.domain

data class DomainSelectField(override val id: String,
                             val label: String?,
                             val hintText: String?,
                             val isRequired: Boolean,
                             val values: List<String>,
                             override val value: String?) : DomainField
