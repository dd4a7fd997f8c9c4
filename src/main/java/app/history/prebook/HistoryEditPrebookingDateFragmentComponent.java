/*
 * Injection entry point the base's onAttach casts its component to and calls once.
 */
package app.history.prebook;

import com.belronex.passengerapp.presentation.history.presentation.garsadex.HistoryEditPrebookingDateFragment;

public interface HistoryEditPrebookingDateFragmentComponent {
  void inject(HistoryEditPrebookingDateFragment fragment);
}
