package confirmation;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment;

/** Member injection of the prebooking confirmation screen; app.di4.FragmentCImpl implements it. */
public interface PrebookingConfirmationInjector {
	void injectPrebookingConfirmationFragment(PrebookingConfirmationFragment fragment);
}
