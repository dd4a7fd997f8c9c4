package app.di4;

import android.app.Application;

import app.activitytracking.ActivityLifecycleTracker;
import app.booking.navigation.StartFlowStartRef;
import app.di.TrueSupplier;
import app.intent.ActivityFlowNavigator;
import app.navigation2.LauncherFlowCoordinatorImpl;
import app.navigation2.StoreNavigator;
import com.belronex.passengerapp.PassengerAppApplication;
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;

import javax.inject.Provider;

import lg.FlowAnalyticsTracker;
import navigation.FlowNavigator;
import navigation.flow.NavigationLauncher;
import pelmetix.base.PelmeTixActivityInjector;
import pelmetix.base.TipSummaryViewModel;

/**
 * The singleton component: holds the application-wide objects and injects the application and the
 * launcher activity. The module instances fill its constructor slots in the order BaseApplication
 * passes them; the seventh gives the application.
 */
public final class SingletonComponent implements ApplicationInjector, PelmeTixActivityInjector, GeneratedComponent {
  private final Application application;

  public final Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;
  public final Provider<ActivityFlowNavigator> activityFlowNavigatorProvider;
  public final Provider<FlowAnalyticsTracker> flowAnalyticsTrackerProvider;
  public final Provider<LauncherFlowCoordinatorImpl> launcherFlowCoordinatorProvider;

  public SingletonComponent(analytics.AnalyticsClientRegistry analyticsClientRegistry,
      common.CommonModule commonModule, app.di.ApiModule apiModule,
      androidx.appcompat.widget.WidgetModule widgetModule, app.di.AuthModule authModule,
      common.CommonModule secondCommonModule, ApplicationContextModule applicationContextModule,
      core.CoreModule coreModule, app.di.BookingModule bookingModule, app.di.ConfigModule configModule,
      app.di.DatabaseModule databaseModule, app.di.DeviceModule deviceModule,
      app.di.DispatcherModule dispatcherModule, app.di.LocationModule locationModule,
      runtime.RuntimeModule runtimeModule, app.di.MapModule mapModule, common.CommonModule thirdCommonModule,
      app.di.NetworkModule networkModule, app.di.NotificationModule notificationModule,
      base.BaseModule baseModule, base.BaseModule secondBaseModule, app.di.PaymentModule paymentModule,
      platform.PlatformModule platformModule, app.di.PreferencesModule preferencesModule,
      analytics.AnalyticsClientRegistry secondAnalyticsClientRegistry, app.di.ProfileModule profileModule,
      app.di.RepositoryModule repositoryModule, androidx.activity.ActivityModule activityModule,
      analytics.AnalyticsClientRegistry thirdAnalyticsClientRegistry, app.di.ServiceModule serviceModule,
      app.di.StorageModule storageModule, app.di.LocationModule secondLocationModule,
      core.CoreModule secondCoreModule, app.di.TrackingModule trackingModule,
      app.di.UseCaseModule useCaseModule, base.BaseModule thirdBaseModule) {
    this.application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    this.activityLifecycleTrackerProvider = DoubleCheck.provider(() -> new ActivityLifecycleTracker(application));
    this.activityFlowNavigatorProvider = DoubleCheck.provider(
        () -> new ActivityFlowNavigator(application, TrueSupplier.INSTANCE));
    this.flowAnalyticsTrackerProvider = DoubleCheck.provider(
        () -> new FlowAnalyticsTracker(Collections.emptyList()));
    this.launcherFlowCoordinatorProvider = DoubleCheck.provider(() -> new LauncherFlowCoordinatorImpl(
        activityLifecycleTrackerProvider.get(),
        null,
        null,
        new NavigationLauncher(activityFlowNavigatorProvider.get()),
        new FlowNavigator(activityFlowNavigatorProvider.get()),
        flowAnalyticsTrackerProvider.get(),
        new StoreNavigator(activityLifecycleTrackerProvider.get())));
  }

  @Override
  public void inject(PassengerAppApplication passengerAppApplication) {
    passengerAppApplication.setContextProvider(activityLifecycleTrackerProvider.get());
  }

  @Override
  public void injectLauncherActivity(LauncherActivity activity) {
    activity.setViewModelFactory(new ViewModelFactory<TipSummaryViewModel>(() -> new TipSummaryViewModel(
        application,
        new ij.AuthRepository(activityLifecycleTrackerProvider.get()),
        new StartFlowStartRef(launcherFlowCoordinatorProvider.get()),
        flowAnalyticsTrackerProvider.get())));
  }
}
