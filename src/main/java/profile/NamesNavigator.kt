package profile

/**
 * Navigation of the profile activity: from the profile to its sub-screens (name, e-mail, communication
 * language), back to the profile, and out of the profile.
 */
interface NamesNavigator : NamesHost {
    fun goToRenvoNix()
    fun goToUserEmailEntry()
    fun goToUserJallaLin()
    /** Closes the profile. */
    fun dismissProfile()
}
