/*
 * Injection entry point the fragment base casts its component to on attach.
 */
package app.tormetor;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment;

public interface AssigningDriverFragmentComponent {
  void inject(AssigningDriverFragment fragment);
}
