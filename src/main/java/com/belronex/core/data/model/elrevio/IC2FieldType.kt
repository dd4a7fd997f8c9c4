package com.belronex.core.data.model.elrevio

/**
 * The kind of a custom field.
 */
enum class IC2FieldType {
    TEXT,
    SELECT,
}
