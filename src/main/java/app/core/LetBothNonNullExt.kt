package app.core

/** [letBothNonNull] called on its first value: runs [block] with this and [other] when both are non-null. */
inline fun <T1, T2, R> T1?.letBothNonNull(other: T2?, block: (T1, T2) -> R): R? = letBothNonNull(this, other, block)
