/*
 * Declares two extension functions on ScopeLookupReporter, each taking a lookup site, a scope
 * owner and a name.
 */
package app.util

import app.descriptors.ClassSymbol
import app.descriptors.ContainerSymbol
import app.names.SymbolName
import app.tracking.LookupSite
import app.tracking.ScopeLookupReporter

internal fun ScopeLookupReporter.reportScopeOwnerLookup(location: LookupSite?, scopeOwner: ContainerSymbol, name: SymbolName) {
    val name = name.asString()
    // Asks the owner of scopeOwner whether it is local.
    val inLocalClass = scopeOwner.getOwner().isLocal()
}

internal fun ScopeLookupReporter.reportScopeOwner(location: LookupSite?, scopeOwner: ClassSymbol, name: SymbolName) {
}
