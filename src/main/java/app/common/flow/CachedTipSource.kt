/*
 * Combines loading and observing tips of one type in a single interface.
 */
package app.common.flow

interface CachedTipSource<T> : TipLoader<T>, TipObserver<T>
