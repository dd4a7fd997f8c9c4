package app.di

import app.error.AppError
import com.belronex.core.data.model.BelroNexApiErrorResponse

/**
 * A dependency module of the providers, and the helpers they and the data sources call on its
 * name: a lazily made value and the AppError of a backend error body.
 */
class DensityUtils {
    companion object {
        /** A value made by [initializer] on first use, then kept. */
        fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

        fun toAppError(errorBody: BelroNexApiErrorResponse?): AppError = app.di.toAppError(errorBody)
    }
}
