package com.belronex.passengerapp.presentation.screens.booking.elnovia.pending;

/** Injects the pending ride tracking screen (FragmentCImpl). */
public interface PendingElnoViaFragmentInjector {
  void injectPendingElnoViaFragment(PendingElnoViaFragment fragment);
}
