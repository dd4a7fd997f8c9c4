/*
 * Injection entry point that the base's onAttach casts its component to and calls once.
 */
package app.history.prebook;

import com.belronex.passengerapp.presentation.history.presentation.garsadex.HistoryEditPrebookingCaltaRixFragment;

public interface HistoryEditPrebookingCaltaRixFragmentComponent {
  void inject(HistoryEditPrebookingCaltaRixFragment fragment);
}
