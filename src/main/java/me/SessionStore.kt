package me

/** What the booking coordinator needs of the app's build: its application id (for the app's system settings). */
fun interface SessionStore {
    fun applicationId(): String
}
