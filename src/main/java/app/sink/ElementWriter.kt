/*
 * Serializes each element to bytes and passes them to the given predicate as a raw batch event,
 * returning whether the write happened.
 */
package app.sink

import app.json.JsonSerializer
import app.json.serializeToBytes
import logging.InternalLogger
import model.Element
import serialization.ElementSerializer
import storage.EventFilter
import storage.EventPredicate
import storage.RawBatchEvent

internal class ElementWriter(
    serializer: ElementSerializer,
    private val internalLogger: InternalLogger
) : EventFilter<Element> {
    private val serializer: JsonSerializer<Element> = serializer

    override fun filter(writer: EventPredicate, element: Element): Boolean {
        // A null serialization result skips the write and returns false.
        val bytes = serializer.serializeToBytes(element, internalLogger) ?: return false

        // Serialization stays outside this lock, so only the accept calls made through one writer
        // are serialized.
        return synchronized(this) {
            writer.accept(RawBatchEvent(bytes))
        }
    }
}
