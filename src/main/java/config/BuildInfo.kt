package config

/** Facts about the installed build that support messages quote. */
interface BuildInfo {
    /** The product flavour the app was built as (e.g. "production"). */
    fun appFlavor(): String

    fun versionName(): String

    fun versionCode(): Int
}
