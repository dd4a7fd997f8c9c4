package profile

/**
 * The profile screens' host as the profile's sub-screens (name, e-mail, language) see it: they go back to the
 * profile through it.
 */
interface NamesHost {
    /** Returns from a sub-screen to the profile. */
    fun goBackToUserProfile()
}
