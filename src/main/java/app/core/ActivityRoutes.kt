/*
 * Defines the app's navigation targets as shared Flow values, each built from a fully qualified
 * activity class name. Several routes point to the same activity and differ only in the extra
 * arguments passed to Flow.
 */
package app.core

object ActivityRoutes {
    /**
     * Prefixes the screens package and a dot to the relative name. For example,
     * "settings.SettingsActivity" becomes "<screens package>.settings.SettingsActivity".
     */
    private fun createActivityName(name: String) = "com.belronex.passengerapp.presentation.screens.$name"

    /**
     * bookingRoute, bookingAltRoute and bookingSecondaryRoute all target BookingActivity. Only
     * this one passes two extra true arguments; the other two rely on Flow's defaults.
     */
    val bookingRoute = app.intent.Flow(createActivityName("bookingactivity.BookingActivity"), true, true)

    val bookingAltRoute = app.intent.Flow(createActivityName("bookingactivity.BookingActivity"))

    val bookingSecondaryRoute = app.intent.Flow(createActivityName("bookingactivity.BookingActivity"))

    val profileRoute = app.intent.Flow(createActivityName("profile.presentation.ProfileActivity"))

    val managePaymentMethodsRoute = app.intent.Flow(
        createActivityName("payments.presentation.ManagePaymentMethodsFlowActivity")
    )

    val addCardRoute = app.intent.Flow(createActivityName("payments.presentation.AddCardFlowActivity"))

    val historyRoute = app.intent.Flow(createActivityName("history.presentation.HistoryActivity"))

    /**
     * loginRoute and loginAuthenticatedRoute target the same LoginActivity and differ only in the
     * clearTop argument.
     */
    val loginRoute = app.intent.Flow(createActivityName("login.LoginActivity"), clearTop = false)

    val loginAuthenticatedRoute = app.intent.Flow(createActivityName("login.LoginActivity"), clearTop = true)

    val onboardingRoute = app.intent.Flow(createActivityName("onboarding.OnboardingActivity"))

    val aboutRoute = app.intent.Flow(createActivityName("about.presentation.AboutActivity"))

    val tipsRoute = app.intent.Flow(createActivityName("tips.presentation.TipsActivity"))

    val manageFavouritesRoute = app.intent.Flow(
        createActivityName("favourites.presentation.ManageFavouritesFlowActivity")
    )

    val addFavouriteRoute = app.intent.Flow(
        createActivityName("favourites.presentation.AddFavouriteFlowActivity")
    )

    val settingsRoute = app.intent.Flow(createActivityName("settings.SettingsActivity"))

    val manageCouponsRoute = app.intent.Flow(createActivityName("coupon.presentation.ManageCouponsFlowActivity"))

    val questionsRoute = app.intent.Flow(createActivityName("questions.presentation.QuestionsFlowActivity"))
}
