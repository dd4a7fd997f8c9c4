package app.di4;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Holds the singleton component for builders that need only that parent: builds the
 * activity-retained component that Hilt's ActivityRetainedComponentManager keeps per activity.
 */
public final class SingletonHolder implements ActivityRetainedComponentBuilder {
  public final SingletonComponent singleton;
  public SavedStateHandleHolder savedStateHandleHolder;

  public SingletonHolder(SingletonComponent singleton) {
    this.singleton = singleton;
  }

  @Override
  public SingletonHolder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    Preconditions.checkNotNull(savedStateHandleHolder, "savedStateHandleHolder must be set");
    return new ActivityRetainedImpl(singleton);
  }
}
