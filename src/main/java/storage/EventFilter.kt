/*
 * Declares a per-type Boolean filter over an event, with an EventPredicate supplied alongside it.
 */
package storage

public interface EventFilter<T> {
    public fun filter(system: EventPredicate, event: T): Boolean
}
