/*
 * Injects the messaging service's two members from the singleton component. The push notification
 * handler is wrapped in a NotificationSenderImpl.
 */
package app.di4;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

import notification.NotificationSenderImpl;

public final class MessagingServiceInjector extends AbstractInjector {
  public final SingletonComponent singleton;

  public MessagingServiceInjector(SingletonComponent singleton) {
    this.singleton = singleton;
  }

  @Override
  public void injectMembers(PassengerAppMessagingService instance) {
    SingletonComponent singleton = this.singleton;
    // A new NotificationSenderImpl is built on every injectMembers call.
    instance.sendNotificationUseCase = new NotificationSenderImpl(singleton.createPushNotificationHandler());
    instance.updateDeviceUseCase = singleton.createNotifier();
  }
}
