/*
 * Orders comparables in descending order by swapping the compareTo arguments, and reversed returns
 * NaturalOrdering.
 */
package app.ordering

object ReverseNaturalOrdering : Comparator<Comparable<Any>> {
    override fun compare(
        a: Comparable<Any>,
        b: Comparable<Any>,
    ): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrdering
}
