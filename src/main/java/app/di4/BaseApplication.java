/*
 * Base application class that builds the app's singleton component lazily and injects the
 * application from it once at startup. Hilt's ApplicationComponentManager holds the supplier
 * below, calls it on the first component request and keeps the result. generatedComponent()
 * forwards to that manager. onCreate() is its first caller here, and it casts the result to
 * ApplicationInjector before running the platform's onCreate.
 */
package app.di4;

import android.app.Application;

import app.di.StorageModule;
import app.di.TrackingModule;
import app.di.UseCaseModule;

import com.belronex.passengerapp.PassengerAppApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Set before injecting, so any later onCreate call on this same object skips injection.
   */
  public boolean initialized;
  public final ApplicationComponentManager componentProvider = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public SingletonComponent get() {
          // One instance of each module the singleton component takes is created here.
          // ApplicationContextModule wraps this application so the graph can provide its context.
          ApplicationContextModule applicationContextModule = new ApplicationContextModule(BaseApplication.this);
          analytics.AnalyticsClientRegistry analyticsClientRegistry = new analytics.AnalyticsClientRegistry();
          common.CommonModule commonModule = new common.CommonModule();
          app.di.ApiModule apiModule = new app.di.ApiModule();
          androidx.appcompat.widget.WidgetModule widgetModule = new androidx.appcompat.widget.WidgetModule();
          app.di.AuthModule authModule = new app.di.AuthModule();
          // Several module classes are built more than once: CommonModule, BaseModule and
          // AnalyticsClientRegistry three times each, LocationModule and CoreModule twice each.
          // Each copy is a separate instance for its own constructor slot.
          common.CommonModule secondCommonModule = new common.CommonModule();
          core.CoreModule coreModule = new core.CoreModule();
          app.di.BookingModule bookingModule = new app.di.BookingModule();
          app.di.ConfigModule configModule = new app.di.ConfigModule();
          app.di.DatabaseModule databaseModule = new app.di.DatabaseModule();
          app.di.DeviceModule deviceModule = new app.di.DeviceModule();
          app.di.DispatcherModule dispatcherModule = new app.di.DispatcherModule();
          app.di.LocationModule locationModule = new app.di.LocationModule();
          runtime.RuntimeModule runtimeModule = new runtime.RuntimeModule();
          app.di.MapModule mapModule = new app.di.MapModule();
          common.CommonModule thirdCommonModule = new common.CommonModule();
          app.di.NetworkModule networkModule = new app.di.NetworkModule();
          app.di.NotificationModule notificationModule = new app.di.NotificationModule();
          base.BaseModule baseModule = new base.BaseModule();
          base.BaseModule secondBaseModule = new base.BaseModule();
          app.di.PaymentModule paymentModule = new app.di.PaymentModule();
          platform.PlatformModule platformModule = new platform.PlatformModule();
          app.di.PreferencesModule preferencesModule = new app.di.PreferencesModule();
          analytics.AnalyticsClientRegistry secondAnalyticsClientRegistry = new analytics.AnalyticsClientRegistry();
          app.di.ProfileModule profileModule = new app.di.ProfileModule();
          app.di.RepositoryModule repositoryModule = new app.di.RepositoryModule();
          androidx.activity.ActivityModule activityModule = new androidx.activity.ActivityModule();
          analytics.AnalyticsClientRegistry thirdAnalyticsClientRegistry = new analytics.AnalyticsClientRegistry();
          app.di.ServiceModule serviceModule = new app.di.ServiceModule();
          StorageModule storageModule = new StorageModule();
          app.di.LocationModule secondLocationModule = new app.di.LocationModule();
          core.CoreModule secondCoreModule = new core.CoreModule();
          TrackingModule trackingModule = new TrackingModule();
          UseCaseModule useCaseModule = new UseCaseModule();
          base.BaseModule thirdBaseModule = new base.BaseModule();
          // Argument order must match the SingletonComponent constructor's parameters, not the
          // order of creation above. For example, applicationContextModule is passed seventh,
          // secondCommonModule sixth and thirdCommonModule seventeenth. Many slots share a type,
          // so swapping two same-typed instances would still compile.
          return new SingletonComponent(analyticsClientRegistry, commonModule, apiModule, widgetModule, authModule,
              secondCommonModule, applicationContextModule, coreModule, bookingModule, configModule, databaseModule,
              deviceModule, dispatcherModule, locationModule, runtimeModule, mapModule, thirdCommonModule,
              networkModule, notificationModule, baseModule, secondBaseModule, paymentModule, platformModule,
              preferencesModule, secondAnalyticsClientRegistry, profileModule, repositoryModule, activityModule,
              thirdAnalyticsClientRegistry, serviceModule, storageModule, secondLocationModule, secondCoreModule,
              trackingModule, useCaseModule, thirdBaseModule);
        }
      });

  @Override
  public final Object generatedComponent() {
    // Callers cast the returned object to the interface they need, as onCreate does with
    // ApplicationInjector.
    return componentProvider.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so injected members are already set during the rest
    // of creation. The cast to PassengerAppApplication throws ClassCastException for any other
    // subclass of this base.
    if (!initialized) {
      initialized = true;
      ((ApplicationInjector) generatedComponent()).inject((PassengerAppApplication) this);
    }
    super.onCreate();
  }
}
