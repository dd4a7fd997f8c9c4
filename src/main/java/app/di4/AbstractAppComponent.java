/*
 * Gathers the injector interfaces of the app's activities into one abstract type, together with
 * Hilt's entry points. An object of this type can be cast to any listed activity's injector.
 * Through it, Hilt can also fetch default view model factories and a fragment component builder.
 */
package app.di4;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractAppComponent
    implements about.AboutActivityInjector,
        app.booking3.BookingActivityInjector,
        app.viewmodel.ViewModelActivityInjector,
        app.favourite.FavouriteActivityInjector,
        app.favourite.FavouriteAddressActivityInjector,
        history.HistoryActivityInjector,
        pelmetix.base.PelmeTixActivityInjector,
        app.login.LoginActivityInjector,
        app.layout.LayoutActivityInjector,
        app.payments.card.CardActivityInjector,
        app.payments.card.AddCardActivityInjector,
        home.HomeActivityInjector,
        app.screens.ScreensActivityInjector,
        app.hilt.settings.SettingsActivityInjector,
        tips.TipsActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {}
