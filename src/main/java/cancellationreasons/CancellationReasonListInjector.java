/*
 * Holds the member-injection hook for the list sheet; CancellationReasonListBase casts the
 * generated component to this type.
 */
package cancellationreasons;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment;

/* Component injector */
public interface CancellationReasonListInjector {
	void inject(WaitingConfirmationCancellationReasonListBottomSheetFragment frag);
}
