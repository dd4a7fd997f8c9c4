/*
 * Callback contract that receives a batch file's metadata and its upload status.
 */
package app.batch

import java.io.File

internal interface BatchFileListener {
    fun writeMetadata(file: File, metadata: BatchMetadata)

    fun reportStatus(file: File, status: UploadStatus)
}
