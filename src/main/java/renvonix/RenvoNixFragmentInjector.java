package renvonix;

import com.belronex.passengerapp.presentation.screens.profile.presentation.username.RenvoNixFragment;

/** Member injection of the profile's name screen; app.di4.FragmentCImpl implements it. */
public interface RenvoNixFragmentInjector {
  void injectRenvoNixFragment(RenvoNixFragment fragment);
}
