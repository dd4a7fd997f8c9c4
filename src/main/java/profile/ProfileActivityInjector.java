package profile;

import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;

/** Injects the profile activity (its view model factory); app.di4.ActivityCImpl implements it. */
public interface ProfileActivityInjector {
    void injectProfileActivity(ProfileActivity activity);
}
