/*
 * Combines Hilt's ServiceComponent with the messaging service's injector interface into one
 * abstract component type.
 */
package app.di4;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractInjector implements ServiceComponent, messaging.PassengerAppMessagingServiceInjector, GeneratedComponent {}
