package config

/**
 * The app's version parts: major.minor.patch of the release, the version of the shared core it
 * is built on, and the build number.
 */
data class AppInfo(
    val versionMajor: Int,
    val versionMinor: Int,
    val versionPatch: Int,
    val coreVersion: Int,
    val buildNumber: Int,
)
