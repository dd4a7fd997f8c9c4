package app.version.impl

import app.common.ValueProvider
import config.AppInfo

/** Provides the displayed application version string. */
public class AppVersionProvider internal constructor(
    private val info: AppInfo,
) : ValueProvider, () -> String {

    /**
     * Computed on every read from the current info, e.g. 2.4.1 - 7 (312) for major 2, minor 4,
     * patch 1, core 7, build 312.
     */
    override fun getValue(): String =
        with(info) {
            "${versionMajor}.${versionMinor}.${versionPatch} - ${coreVersion} (${buildNumber})"
        }

    /** The same text, for the callers that hold this as a function. */
    override fun invoke(): String = getValue()

    /** The same version text, as the rating prompt compares it. */
    fun getVersionName(): String = getValue()
}
