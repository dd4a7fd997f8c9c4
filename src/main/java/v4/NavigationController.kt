package v4

/**
 * androidx.navigation's NavController under the name the onboarding coordinator holds it by.
 */
typealias NavigationController = androidx.navigation.NavController
