package app.settings

/**
 * What the ride coordinator needs of the app's build to open its system settings pages: the
 * application id.
 */
class SettingsHelper(val applicationId: String)
