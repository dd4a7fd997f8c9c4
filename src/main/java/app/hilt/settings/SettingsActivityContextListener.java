/*
 * Injects the settings activity when its context becomes available, using the activity's own flag
 * to skip repeat callbacks.
 */
package app.hilt.settings;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingsActivityContextListener implements OnContextAvailableListener {
    public final HiltSettingsActivity<?> activity;

    public SettingsActivityContextListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later callback on the same instance does
        // nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsActivityInjector) activity.generatedComponent()).injectSettingsActivity((SettingsActivity) activity);
        }

    }
}
