// Stand-in for the Fleet Engine consumer SDK's ConsumerController (not served here): shows journey-sharing
// sessions on its ConsumerGoogleMap with the styles of its ConsumerMapStyle. A shown session draws its
// trip's points and route (as far as its TripModel knows them) and redraws as they change.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession;
import java.util.ArrayList;
import java.util.List;

public class ConsumerController {
    private final ConsumerGoogleMap map;
    private final ConsumerMapStyle style;
    private final List<JourneySharingSession> shown = new ArrayList<>();
    private boolean autoCamera = true;

    ConsumerController(ConsumerGoogleMap map) {
        this.map = map;
        this.style = new ConsumerMapStyle(this::redraw);
    }

    public ConsumerMapStyle getConsumerMapStyle() {
        return style;
    }

    /** Shows session on the map (in place of any shown before). */
    public void showSession(JourneySharingSession session) {
        hideAllSessions();
        shown.add(session);
        session.attach(map, style, autoCamera);
    }

    public void hideAllSessions() {
        for (JourneySharingSession session : shown) session.detach();
        shown.clear();
    }

    public boolean isAutoCameraEnabled() {
        return autoCamera;
    }

    public void setAutoCameraEnabled(boolean enabled) {
        autoCamera = enabled;
    }

    private void redraw() {
        for (JourneySharingSession session : shown) session.attach(map, style, autoCamera);
    }
}
