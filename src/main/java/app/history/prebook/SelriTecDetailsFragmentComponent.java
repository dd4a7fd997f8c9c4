/*
 * Injection entry point that onAttach casts the component to and calls once.
 */
package app.history.prebook;

import com.belronex.passengerapp.presentation.history.presentation.garsadex.SelriTecDetailsFragment;

public interface SelriTecDetailsFragmentComponent {
  void inject(SelriTecDetailsFragment fragment);
}
