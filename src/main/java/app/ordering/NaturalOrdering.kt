/*
 * Orders comparables by their own compareTo, and reversed returns the ReverseNaturalOrdering
 * singleton.
 */
package app.ordering

object NaturalOrdering : Comparator<Comparable<Any>> {
    override fun compare(
        a: Comparable<Any>,
        b: Comparable<Any>,
    ): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrdering
}
