/*
 * Holds item-size, batch-count, batch-size and batch-age limits for storage, plus a default
 * instance.
 */
package storage

public data class FeatureStorageConfiguration(
    val maxItemSize: Long,
    val maxItemsPerBatch: Int,
    val maxBatchSize: Long,
    val oldBatchThreshold: Long,
) {
    public companion object {
        /**
         * 512 × 1024 = 524,288 per item, 500 items and 4 × 1024 × 1024 = 4,194,304 per batch, and
         * 18 hours as 64,800,000 milliseconds.
         */
        public val DEFAULT: FeatureStorageConfiguration = FeatureStorageConfiguration(
            maxItemSize = 512 * 1_024L,
            maxItemsPerBatch = 500,
            maxBatchSize = 4 * 1_024 * 1_024L,
            oldBatchThreshold = 18 * 3_600 * 1_000L
        )
    }
}
