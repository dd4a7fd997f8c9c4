/*
 * Injects a TipsActivity once its context becomes available, using the host's injected flag so the
 * inject call runs only once.
 */
package tips;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TipsActivityContextListener implements OnContextAvailableListener {
    public final TipsActivityBase host;

    public TipsActivityContextListener(TipsActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Setting the flag before injecting makes any later context callback skip injection.
        if (!host.injected) {
            host.injected = true;
            ((TipsActivityInjector) host.generatedComponent()).inject((TipsActivity) host);
        }
    }
}
