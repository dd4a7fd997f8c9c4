package app.di4;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * View-model component builder that keeps both parent components.
 */
public final class ProviderFactory implements ViewModelComponentBuilder {
  public final SingletonComponent singleton;

  public final ActivityRetainedImpl activityRetained;

  public ProviderFactory(SingletonComponent singleton, ActivityRetainedImpl activityRetained) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
  }
}
