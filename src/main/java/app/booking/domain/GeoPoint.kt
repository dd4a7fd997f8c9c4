/*
 * Holds a latitude and a longitude. As a plain class, its equality compares identity, not
 * coordinates.
 */
package app.booking.domain

class GeoPoint(val latitude: Double, val longitude: Double)
