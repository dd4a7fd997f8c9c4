package rating;

import com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment;
import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment;
import com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment;

/**
 * Member injection of the rating fragments (the ride's rating sheet, the store-rating prompt, a booking's rating sheet);
 * app.di4.FragmentCImpl implements it.
 */
public interface RatingFragmentInjector {
  void injectElnoViaRatingFragment(ElnoViaRatingFragment fragment);

  void injectBookingPlayStoreRatingDialogFragment(BookingPlayStoreRatingDialogFragment fragment);

  void injectBookingRatingFragment(BookingRatingFragment fragment);
}
