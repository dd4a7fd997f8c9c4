/*
 * Common sealed type for the header and suggestion rows of an address list.
 */
package address

sealed interface AddressItem
