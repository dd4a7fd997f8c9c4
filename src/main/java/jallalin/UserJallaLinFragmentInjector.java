package jallalin;

import com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserJallaLinFragment;

/** Member injection of the profile's communication-language screen; app.di4.FragmentCImpl implements it. */
public interface UserJallaLinFragmentInjector {
  void injectUserJallaLinFragment(UserJallaLinFragment fragment);
}
