/*
 * Defers erasing a type parameter until invoked, then fills in the attributes' default type from
 * the classifier provider and the raw flag from the Java type reference.
 */
package javatypes

import descriptors.TypeParameter
import javamodel.JavaTypeRef
import types.ClassifierProvider
import types.ResolvedType

class LazyDefaultType(
    private val context: JavaTypeContext,
    private val typeParameter: TypeParameter,
    private val attributes: JavaTypeAttributes,
    private val classifierProvider: ClassifierProvider,
    private val flags: JavaTypeRef
) : () -> ResolvedType {
    override fun invoke(): ResolvedType {
        val typeSystem = context.typeSystem
        val classifier = classifierProvider.classifier
        // A null classifier leaves the default type null.
        val defaultType = classifier?.defaultType
        val withDefault = attributes.copy(defaultType = defaultType)
        // The raw flag comes from the type reference and replaces whatever the incoming attributes
        // carried.
        val attrs = withDefault.copy(isRaw = flags.isRaw)
        return typeSystem.erase(typeParameter, attrs)
    }
}
