/*
 * Declares the queries a scope contributor answers for a class, all taking a ResolveContext. The
 * get methods return new lists, while the add methods append to a list or sink supplied by the
 * caller. A shared DEFAULT implementation sits on the companion.
 */
package app.scope

import app.classes.ClassModel
import app.declarations.MemberDeclaration
import app.descriptors.ClassSymbol
import app.members.ConstructorSink
import app.names.SymbolName
import app.resolve.ResolveContext

interface ScopeContributor {

    companion object Defaults {
        /**
         * Created once, when the Defaults companion is first accessed, and then shared by every
         * caller.
         */
        val DEFAULT: ScopeContributorImpl = ScopeContributorImpl()
    }

    fun getFunctions(importDescriptor: ResolveContext, location: ClassSymbol): ArrayList<Any?>

    /**
     * Results go into destination rather than a returned list, so callers can collect from several
     * calls into one list.
     */
    fun addFunctions(
        importDescriptor: ResolveContext,
        location: ClassSymbol,
        receiver: SymbolName,
        destination: ArrayList<Any?>
    )

    /**
     * getConstructors and addNestedClasses take a ClassModel, while the other class queries take a
     * ClassSymbol.
     */
    fun getConstructors(importDescriptor: ResolveContext, location: ClassModel): ArrayList<Any?>

    fun addConstructors(
        importDescriptor: ResolveContext,
        location: ClassSymbol,
        receiver: SymbolName,
        constructors: ConstructorSink
    )

    fun addNestedClasses(
        importDescriptor: ResolveContext,
        location: ClassModel,
        receiver: SymbolName,
        destination: ArrayList<Any?>
    )

    fun addSupertypes(
        importDescriptor: ResolveContext,
        location: ClassSymbol,
        receiver: ArrayList<Any?>
    )

    /**
     * Takes a member declaration and returns the declaration to use in its place.
     */
    fun filterMembers(
        importDescriptor: ResolveContext,
        location: ClassSymbol,
        taken: MemberDeclaration
    ): MemberDeclaration

    fun getProperties(importDescriptor: ResolveContext, location: ClassSymbol): ArrayList<Any?>
}
