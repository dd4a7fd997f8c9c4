/*
 * Declares the single method that injects members into the application object.
 */
package app.di4;

import com.belronex.passengerapp.PassengerAppApplication;

public interface ApplicationInjector {
  void inject(PassengerAppApplication passengerAppApplication);
}
