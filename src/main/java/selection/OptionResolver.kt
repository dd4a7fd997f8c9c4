package selection

import app.result.Result

/**
 * Works out which offer option the offer screen should select first.
 */
interface OptionResolver {
    suspend fun resolve(key: String?): Result<ResolvedOption>
}

/**
 * The option key chosen by [OptionResolver]; null when nothing is preferred.
 */
data class ResolvedOption(val key: String?)
