package app.version.impl

import app.common.ValueProvider
import config.AppInfo

/** Provides the displayed application version string. */
public class AppVersionProvider internal constructor(
    private val info: AppInfo,
) : ValueProvider<String> {

    /**
     * Computed on every read from the current info, e.g. 2.4.1 - 7 (312) for major 2, minor 4,
     * patch 1, core 7, build 312.
     */
    override val value: String
        get() = with(info) {
            "${versionMajor}.${versionMinor}.${versionPatch} - ${coreVersion} (${buildNumber})"
        }
}
