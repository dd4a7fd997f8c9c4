/*
 * Serializes each item and, under a lock on this instance, passes the bytes to the FileWriter for
 * the provider's current file. Bytes larger than the configured maximum item size are not written;
 * an error naming both sizes is logged to the user and telemetry targets instead.
 */
package app.storage

import datastore.DataWriter
import persistence.FileProvider
import persistence.FileWriter
import persistence.StorageConfig
import logging.InternalLogger
import serialization.Serializer
import serialization.SerializerUtils
import java.util.Locale

open class SizeLimitedWriter<T : Any>(
    private val fileProvider: FileProvider,
    private val serializer: Serializer<T>,
    private val writer: FileWriter<ByteArray>,
    private val internalLogger: InternalLogger,
    private val config: StorageConfig
) : DataWriter<T> {
    override fun write(data: T) {
        val serialized = SerializerUtils.serialize(serializer, data, internalLogger)
        // Serialization returns null on failure, and nothing is written then.
        if (serialized != null) {
            // The lock keeps the size check, file lookup and write together as one step per item
            // when writes run concurrently.
            synchronized(this) {
                writeBytes(
                    serialized
                )
            }
        }
    }

    private fun writeBytes(data: ByteArray) {
        val size = data.size
        val maxItem = config.maxItemSize
        // A size equal to maxItemSize is accepted: with a max of 1024, a 1024-byte item is written
        // and a 1025-byte item is logged and dropped.
        if (!(size.toLong() <= maxItem)) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf<InternalLogger.Target>(
                    InternalLogger.Target.USER,
                    InternalLogger.Target.TELEMETRY
                ),
                {
                    // Locale.US keeps the number formatting the same on every device locale.
                    String.format(
                        Locale.US,
                        "Can't write data with size %d (max item size is %d)",
                        size,
                        maxItem
                    )
                }
            )
        } else {
            // If the provider returns no file, the bytes are dropped without a log entry.
            fileProvider.getFile(false)?.let({ file ->
                writer.write(
                    file,
                    data,
                    false
                )
            })
        }
    }
}
