package app.settings

/**
 * The build's settings that the app's web links are made from: the backend [environment] ("dev" picks the dev
 * domain) and the [brandName] the addresses carry.
 */
data class Settings(
    val environment: String,
    val brandName: String,
)
