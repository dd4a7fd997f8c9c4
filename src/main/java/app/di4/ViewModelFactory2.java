package app.di4;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.PaymentPickerDialogViewModel;
import com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel;
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory2 extends AbstractViewModelComponent {
  public ViewModelProvider customTipProvider;
  public ViewModelProvider paymentPickerProvider;
  public ViewModelProvider shareLiveLocationProvider;

  /**
   * Each id chooses a branch in ViewModelProvider.get; ids 0 to 2 must match the switch cases. The
   * retained component is not used.
   */
  public ViewModelFactory2(SingletonComponent singletonCImpl, ActivityRetainedImpl activityRetainedCImpl) {
    this.customTipProvider = new ViewModelProvider<>(singletonCImpl, 0);
    this.paymentPickerProvider = new ViewModelProvider<>(singletonCImpl, 1);
    this.shareLiveLocationProvider = new ViewModelProvider<>(singletonCImpl, 2);
  }

  /**
   * The view model classes this component provides; the default view model factories hand these to
   * Hilt's factory and every other class to the default one.
   */
  public static Map<Class<?>, Boolean> keySet() {
    return LazyClassKeyMap.of(ImmutableMap.of("com.belronex.passengerapp.presentation.screens.dalleLorTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel", true, "com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.PaymentPickerDialogViewModel", true, "com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel", true));
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap(
      ) {
    // Keys must be the exact fully qualified class names, since the factory looks providers up by
    // name (LazyClassKeyMap matches a class by its name); a misspelled key leaves that view model
    // without a provider.
    return (Map) LazyClassKeyMap.of(ImmutableMap.of("com.belronex.passengerapp.presentation.screens.dalleLorTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel", customTipProvider, "com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.PaymentPickerDialogViewModel", paymentPickerProvider, "com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel", shareLiveLocationProvider));
  }

  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No view model here is created with assisted injection.
    return Collections.emptyMap();
  }

  public static final class ViewModelProvider<T> implements Provider<T> {
    public final SingletonComponent singleton;

    public final int id;

    public ViewModelProvider(SingletonComponent singleton, int id) {
      this.singleton = singleton;

      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each get builds a new view model, with no caching here.
      switch (id) {
        case 0: // CustomTipInputDialogViewModel
        return (T) new CustomTipInputDialogViewModel(singleton.configRepositoryProvider.get());

        case 1: // PaymentPickerDialogViewModel
        return (T) new PaymentPickerDialogViewModel(singleton.createCaltaRix(), singleton.createContextAppData(), singleton.configRepositoryProvider.get());

        case 2: // ShareLiveLocationScreenViewModel
        return (T) new ShareLiveLocationScreenViewModel(SingletonComponent.retrofitModule(singleton), SingletonComponent.locationModule(singleton));

        // Reached only if an id outside 0 to 2 is passed in.
        default: throw new AssertionError(id);
      }
    }
  }
}
