/*
 * Declares an empty singleton object with no members or state.
 */
package pairing.finalization

public object PairingDefaults
