/*
 * Gives no-argument marker click callbacks their own type, distinct from other lambdas.
 */
package app.map.model

@JvmInline
value class MapMarkerOnClickListener(val onClick: () -> Unit)
