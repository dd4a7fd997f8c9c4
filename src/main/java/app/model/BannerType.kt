package app.model

/**
 * Kind of a banner, which sets its look: general info, warning, alert and positive banners, and the
 * three levels of a message sent to the passenger.
 */
enum class BannerType {
    Info,
    Warning,
    Alert,
    Positive,
    PassengerMessageInfo,
    PassengerMessageWarning,
    PassengerMessageError,
}
