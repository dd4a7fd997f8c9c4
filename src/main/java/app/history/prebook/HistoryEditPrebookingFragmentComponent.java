/*
 * Injection entry point that onAttach casts the component to and calls once.
 */
package app.history.prebook;

import com.belronex.passengerapp.presentation.history.presentation.garsadex.HistoryEditPrebookingFragment;

public interface HistoryEditPrebookingFragmentComponent {
  void inject(HistoryEditPrebookingFragment fragment);
}
