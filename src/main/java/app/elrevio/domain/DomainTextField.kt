/*
 * A free-text field with label, hint and required flag; the data source always creates it with a
 * null value.
 */
package app.elrevio.domain

data class DomainTextField(override val id: String,
                           val label: String?,
                           val hintText: String?,
                           val isRequired: Boolean,
                           override val value: String?) : DomainField
