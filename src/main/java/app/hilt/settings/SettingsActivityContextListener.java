package app.hilt.settings;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

/**
 * Injects the settings activity the first time a context becomes available.
 */
public final class SettingsActivityContextListener implements e.b_2 {
    public final HiltSettingsActivity<?> activity;

    public SettingsActivityContextListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The injected flag on the activity keeps injection to a single call if the callback fires
        // again.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsActivityInjector) activity.a()).injectSettingsActivity((SettingsActivity) activity);
        }

    }
}
