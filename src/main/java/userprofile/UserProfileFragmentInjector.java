package userprofile;

import com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment;

/** Injects the profile screen (its view model factory); app.di4.FragmentCImpl implements it. */
public interface UserProfileFragmentInjector {
    void injectUserProfileFragment(UserProfileFragment fragment);
}
