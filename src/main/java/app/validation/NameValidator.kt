/*
 * Declares a check on a given name and family name pair.
 */
package app.validation

interface NameValidator {
    fun isValid(givenName: String, familyName: String): Boolean
}
