/*
 * Implements the key-value store on SharedPreferences and leaves it to subclasses to map an
 * identifier to a file name through getPrefsName. Every call goes through getPreferences, which
 * opens that file in private mode. When the name is null, reads return a ResultError with a null
 * error and writes do nothing. Writes use apply, so they are queued to disk asynchronously.
 */
package prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.storage.KeyValueStore

abstract class PreferenceStore(
    application: Application,
    applicationId: String
): KeyValueStore {

    protected val context: Context = application
    /**
     * Base file name, for example "com.example.prefs" when applicationId is "com.example".
     */
    protected val prefsName: String = "$applicationId.prefs"

    override fun getBoolean(key: String, identifier: String?): Result<Boolean> {
        // A missing key reads as false, so this succeeds whenever a file name exists.
        return getPreferences(identifier)?.getBoolean(key, false)?.let { data ->
            ResultSuccess(data = data)
        } ?: ResultError(
            error = null
        )
    }

    override fun getString(key: String, identifier: String?): Result<String> {
        // Unlike getBoolean, a missing key gives null here and so a ResultError.
        return getPreferences(identifier)?.getString(key, null)?.let { data ->
            ResultSuccess(data = data)
        } ?: ResultError(error = null)
    }

    override fun getStringSet(identifier: String?): Result<Set<String>> {
        // The set is stored under one fixed key; an absent set yields a success holding an empty
        // set.
        return getPreferences(identifier)?.getStringSet("LOGGED_IN_ACCOUNT_IDS", emptySet())?.let { data ->
            ResultSuccess(data = data)
        } ?: ResultError(error = null)
    }

    override fun putString(key: String, value: String?, identifier: String?) {
        // Passing a null value removes the key, as SharedPreferences.Editor does with null
        // strings.
        getPreferences(identifier)?.edit()?.putString(key, value)?.apply()
    }

    override fun putBoolean(key: String, identifier: String?, value: Boolean) {
        getPreferences(identifier)?.edit()?.putBoolean(key, value)?.apply()
    }

    override fun putStringSet(identifier: String?, value: Set<String>) {
        getPreferences(identifier)?.edit()?.putStringSet("LOGGED_IN_ACCOUNT_IDS", value)?.apply()
    }

    override fun remove(key: String, identifier: String?) {
        getPreferences(identifier)?.edit()?.remove(key)?.apply()
    }

    override fun containsKey(key: String, identifier: String?): Result<Boolean> {
        return getPreferences(identifier)?.contains(key)?.let { data ->
            ResultSuccess(data)
        } ?: ResultError(error = null)
    }

    fun getPreferences(identifier: String?): SharedPreferences? {
        return getPrefsName(identifier)?.let { name ->
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    abstract fun getPrefsName(identifier: String?): String?
}
