package app.storage

import app.result.Result

/**
 * Key-value storage split into files by an optional identifier (a null identifier is the shared
 * file). Reads give an error result when the key or the file is absent.
 */
interface KeyValueStore {
    fun getBoolean(key: String, identifier: String?): Result<Boolean>

    fun getString(key: String, identifier: String?): Result<String>

    /**
     * The set of logged-in account IDs kept in the identifier's file.
     */
    fun getStringSet(identifier: String?): Result<Set<String>>

    fun putString(key: String, value: String?, identifier: String?)

    fun putBoolean(key: String, identifier: String?, value: Boolean)

    fun putStringSet(identifier: String?, value: Set<String>)

    fun remove(key: String, identifier: String?)

    fun containsKey(key: String, identifier: String?): Result<Boolean>

    /** A boolean under [key], as the prompts store their seen flags. */
    fun put(key: String, identifier: String?, value: Boolean) = putBoolean(key, identifier, value)

    fun get(key: String, identifier: String?): Result<Boolean> = getBoolean(key, identifier)

    /** A string under [key] (the account repository's form of [putString]). */
    fun put(key: String, value: String?, identifier: String?) = putString(key, value, identifier)

    /** The identifier's account-ID set, or an empty set when none is stored yet. */
    fun getOrEmpty(identifier: String?): Result<Set<String>> =
        getStringSet(identifier) as? Result.ResultSuccess<Set<String>> ?: Result.ResultSuccess(emptySet())

    /** Replaces the identifier's account-ID set (the account repository's form of [putStringSet]). */
    fun putSet(identifier: String?, value: Set<String>) = putStringSet(identifier, value)
}
