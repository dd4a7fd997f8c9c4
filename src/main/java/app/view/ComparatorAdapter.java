package app.view;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 *  <p>Adapts a two-argument function returning a number to a {@link Comparator}.
 */
public final class ComparatorAdapter implements Comparator {

    public final Function2 comparison;


    public ComparatorAdapter ( final Function2 comparison ) {
        super();

        this.comparison = comparison;
    }


    @Override
    public int compare(final Object o1, final Object o2) {
        // The function must return a Number, and the sign of its intValue orders o1 against o2.
        // Fractions truncate toward zero, so 0.5 counts as equal.
        final Number result = (Number)this.comparison.invoke(o1, o2);

        return result.intValue();
    }
}
