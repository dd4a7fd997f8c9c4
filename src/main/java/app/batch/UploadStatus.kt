/*
 * Closed set of outcomes for a batch upload, each with a short lowercase label from toString.
 */
package app.batch

internal sealed class UploadStatus {
    class IntakeCode(val code: Int): UploadStatus() {
        override fun toString(): String {
            // The label carries the numeric code, so code 202 renders as intake-code-202.
            return "intake-code-${code}"
        }
    }

    object Invalid: UploadStatus() {
        override fun toString(): String {
            return "invalid"
        }
    }

    object Obsolete: UploadStatus() {
        override fun toString(): String {
            return "obsolete"
        }
    }

    object Purged: UploadStatus() {
        override fun toString(): String {
            return "purged"
        }
    }
}
