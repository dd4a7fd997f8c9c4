/*
 * Hands out one fixed file whatever the arguments, making sure its parent directory exists through
 * FileUtils before returning it. It never offers a backup or legacy file.
 */
package app.storage

import persistence.FileProvider
import persistence.FileUtils
import logging.InternalLogger
import java.io.File

internal class SingleFileProvider(
    private val file: File,
    private val internalLogger: InternalLogger
) : FileProvider {
    /**
     * forceNewFile is ignored, so every call returns the same file.
     */
    override fun getFile(forceNewFile: Boolean): File? {
        file.parentFile?.let {
            FileUtils.ensureDirectoryExists(
                it,
                internalLogger
            )
        }
        return file
    }

    override fun getFileExcluding(excludedFiles: Set<File>): File? {
        file.parentFile?.let {
            FileUtils.ensureDirectoryExists(
                it,
                internalLogger
            )
        }
        // Returns null when the only file is in the excluded set.
        return if (excludedFiles.contains(file)) {
            null
        } else {
            file
        }
    }

    override fun getBackupFile(originFile: File): File? = null

    override fun getLegacyFile(): File? = null
}
