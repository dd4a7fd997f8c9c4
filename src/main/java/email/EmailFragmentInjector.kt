package email

import com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment

/** Member injection of the profile's e-mail screen; app.di4.FragmentCImpl implements it. */
interface EmailFragmentInjector {
    fun injectEmailFragment(fragment: EmailFragment)
}
