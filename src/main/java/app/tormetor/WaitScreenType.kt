package app.tormetor

/**
 * Which assigning-driver screen to show: the short wait (a driver is expected soon) or the long
 * wait (the search may take a while).
 */
enum class WaitScreenType {
    SHORT_WAIT_SCREEN,
    LONG_WAIT_SCREEN,
}
