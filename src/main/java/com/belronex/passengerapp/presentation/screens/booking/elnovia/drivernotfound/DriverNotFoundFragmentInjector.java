package com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound;

/** Injects the driver-not-found screen (FragmentCImpl). */
public interface DriverNotFoundFragmentInjector {
  void injectDriverNotFoundFragment(DriverNotFoundFragment fragment);
}
