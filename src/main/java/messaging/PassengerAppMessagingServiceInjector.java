package messaging;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

/**
 * Member injection of the messaging service; the service component (app.di4.MessagingServiceInjector)
 * implements it and BaseMessagingService calls it once, in onCreate.
 */
public interface PassengerAppMessagingServiceInjector {
  void injectMembers(PassengerAppMessagingService instance);
}
