/*
 * Builds the activity component. It holds the singleton and activity-retained parents and takes
 * the activity through activity(); build() then creates an ActivityCImpl from all three.
 */
package app.di4;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.Preconditions;

/** Builder state for the activity component: the singleton and activity-retained components. */
public final class ComponentPair implements ActivityComponentBuilder {
  public final SingletonComponent singleton;
  public final ActivityRetainedImpl activityRetained;
  public Activity activity;

  public ComponentPair(SingletonComponent singleton, ActivityRetainedImpl activityRetained) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
  }

  @Override
  public ComponentPair activity(Activity activity) {
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    // If activity() was never called, this throws NullPointerException with this message.
    // activity() itself already rejects a null argument, so this check only catches a skipped
    // call.
    Preconditions.checkNotNull(activity, "activity must be set");
    return new ActivityCImpl(singleton, activityRetained, activity);
  }
}
