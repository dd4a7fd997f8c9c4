package navigation2

/**
 * Opens the screens the side menu leads to. The implementation names its openers after where they
 * lead in its own terms; the menu's names for the same openers are given here.
 */
interface Navigator {
    fun openDashboard()
    fun openBookings()
    fun openPayments()
    fun openProfile()
    fun openHelp()
    fun openHistory()
    fun openSettings()
    fun openAccount()
    fun callSupport()
    fun openUrl(url: String)

    /** The passenger's payment methods. */
    fun openPaymentMethods() = openBookings()

    /** The tips screen. */
    fun openTips() = openProfile()

    /** Questions and answers. */
    fun openFaq() = openPayments()

    /** The page for drivers who want to drive with the company. */
    fun openDriveWithUs(url: String) = openUrl(url)
}
