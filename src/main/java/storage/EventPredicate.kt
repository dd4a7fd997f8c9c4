/*
 * Declares a Boolean test over a RawBatchEvent and its raw data and metadata bytes.
 */
package storage

public interface EventPredicate {
    public fun accept(event: RawBatchEvent): Boolean
}
