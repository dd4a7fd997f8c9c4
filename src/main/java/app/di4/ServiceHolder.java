package app.di4;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.Preconditions;

/**
 * Holds the singleton component for building service-scoped injection: the service component
 * that Hilt's ServiceComponentManager asks for (the messaging service's, MessagingServiceInjector).
 */
public final class ServiceHolder implements ServiceComponentBuilder {
  public final SingletonComponent singleton;
  public Service service;

  public ServiceHolder(SingletonComponent singleton) {
    this.singleton = singleton;
  }

  @Override
  public ServiceHolder service(Service service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    Preconditions.checkNotNull(service, "service must be set");
    return new MessagingServiceInjector(singleton);
  }
}
