/*
 * Java-specific type attributes: the usage kind, flexibility, and raw and annotation-parameter
 * flags, plus the visited type parameters and default type passed up to TypeAttributes. Every
 * update returns a modified copy through the data class copy, so an instance never changes after
 * it is built.
 */
package javatypes

import descriptors.TypeParameter
import types.ResolvedType
import types.TypeAttributes
import types.TypeUsageKind

data class JavaTypeAttributes(
    override val howThisTypeIsUsed: TypeUsageKind,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<TypeParameter>? = null,
    override val defaultType: ResolvedType? = null
) : TypeAttributes(howThisTypeIsUsed, visitedTypeParameters, defaultType) {

    /**
     * Returns a new instance whose visited set adds typeParameter, starting a one-element set when
     * none exists yet.
     */
    override fun withNewVisitedTypeParameter(typeParameter: TypeParameter): TypeAttributes =
        copy(visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter))

    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes = copy(flexibility = flexibility)

    // visitedTypeParameters takes no part in equality or hashing.
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Combines exactly the fields that equals compares, so equal instances produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        return result + 31 * result + if (isForAnnotationParameter) 1 else 0
    }
}
