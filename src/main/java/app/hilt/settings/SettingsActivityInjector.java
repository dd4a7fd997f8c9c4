/*
 * Implemented by the activity component to inject a settings activity.
 */
package app.hilt.settings;

import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

public interface SettingsActivityInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
