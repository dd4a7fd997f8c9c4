/*
 * Names the three kinds a fare can be: fixed, estimated or a range.
 */
package app.fare2

enum class DomainFareType {
    FIXED,
    ESTIMATED,
    RANGE,
}
