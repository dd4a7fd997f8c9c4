/*
 * Member-injection hook that CustomCancellationReasonBase casts the generated component to before
 * passing in the dialog.
 */
package cancellationreasons;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment;

/* Component injector */
public interface CustomCancellationReasonInjector {
	void inject(WaitingConfirmationCustomCancellationReasonBottomSheetFragment frag);
}
