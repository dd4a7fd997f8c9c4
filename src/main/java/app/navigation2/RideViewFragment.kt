package app.navigation2

/**
 * The ride tracking screen that ElnoViaCoordinatorImpl's older steps check for before they
 * navigate (isFragmentShowing compares exact class names). Until the ride tracking fragments are
 * in the booking graph this is the plain Fragment class, which no shown screen matches, so those
 * steps do nothing.
 */
typealias RideViewFragment = androidx.fragment.app.Fragment
