package filters

/**
 * Which drivers a driver lookup asks for: the free ones or the busy ones.
 */
enum class DriverStatusFilter {
    AVAILABLE,
    BUSY,
}
