package app.booking.customfields;

import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment;

/** Injects the booking's custom fields dialog (its view model factory); the fragment component implements it. */
public interface CustomFieldDialogInjector {
    void injectCustomFieldDialogFragment(CustomFieldDialogFragment fragment);
}
