package app.upload

import app.enums.EnumHashing

import app.frequency.UploadFrequencies

/**
 * Upload settings for a given upload frequency. The delay values are
 * multiples of the frequency's base step.
 */
data class DataUploadConfiguration(
    val frequency: Int,
    val maxBatchesPerUploadJob: Int,
) {

    val baseIntervalMillis: Long
    val maxIntervalMillis: Long
    val minIntervalMillis: Long

    /**
     * Each interval is a fixed multiple of the frequency's step: with a 1000 ms step, base is
     * 1000, min 5000 and max 10000.
     */
    init {
        val step = UploadFrequencies.baseStepMillis(frequency)
        baseIntervalMillis = 1L * step
        maxIntervalMillis = 10 * step
        minIntervalMillis = 5 * step
    }

    /**
     * Combines the frequency hash with the batch limit, so equal configurations produce equal
     * hashes.
     */
    override fun hashCode(): Int = EnumHashing.hashOf(frequency) * 31 + maxBatchesPerUploadJob

    override fun toString(): String =
        "DataUploadConfiguration(frequency=${UploadFrequencies.nameOf(frequency)}, maxBatchesPerUploadJob=$maxBatchesPerUploadJob)"
}
