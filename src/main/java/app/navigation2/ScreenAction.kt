package app.navigation2

/**
 * The booking coordinator's closing steps ([CancellationNavRunnable]: cancellation reasons, back
 * press, pending ride tracking; others go back).
 */
class ScreenAction(host: NavigationHost, selector: Int) :
    NavigationStep(CancellationNavRunnable(host, selector), "ScreenAction $selector")
