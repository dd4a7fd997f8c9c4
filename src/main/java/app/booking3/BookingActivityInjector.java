package app.booking3;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

/**
 * Implemented by the component that the application's generatedComponent() returns; fills the
 * booking activity's view model factories (the booking view model and the side menu's).
 */
public interface BookingActivityInjector {
    /**
     * Called once, from BookingActivity's context listener, before either view model is first read.
     */
    void injectBookingActivity(BookingActivity activity);
}
