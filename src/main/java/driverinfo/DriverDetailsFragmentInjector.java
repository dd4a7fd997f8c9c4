/*
 * ScreenFragment casts its generated Hilt component to this type to inject itself.
 */
package driverinfo;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;

/** Injects the driver-details screen (FragmentCImpl). */
public interface DriverDetailsFragmentInjector {
  /**
   * Called once per fragment instance, on first attach, before BaseFragment's onAttach runs.
   */
  void injectDriverDetailsFragment(DriverDetailsFragment fragment);
}
