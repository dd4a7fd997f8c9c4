/*
 * Builds the view model component. It stores the singleton and activity-retained components and
 * requires a saved state handle and a view model lifecycle through its two setters. build() then
 * returns a ViewModelFactory2 made from the two parent components.
 */
package app.di4;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.Preconditions;

public final class ProviderFactory implements ViewModelComponentBuilder {
  public final SingletonComponent singleton;

  public final ActivityRetainedImpl activityRetained;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ProviderFactory(SingletonComponent singleton, ActivityRetainedImpl activityRetained) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
  }

  @Override
  public ProviderFactory savedStateHandle(SavedStateHandle handle) {
    // Rejects a null handle at once, so a bad argument fails here rather than later in build().
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ProviderFactory viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Both setters must have run before build(); otherwise it throws NullPointerException with the
    // matching message. For example, calling only savedStateHandle() passes the first check and
    // fails on the second.
    Preconditions.checkNotNull(savedStateHandle, "savedStateHandle must be set");
    Preconditions.checkNotNull(viewModelLifecycle, "viewModelLifecycle must be set");
    return new ViewModelFactory2(singleton, activityRetained);
  }
}
