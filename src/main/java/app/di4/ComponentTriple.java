/*
 * Builds a fragment component. It holds the singleton, activity-retained and activity components
 * and takes the fragment through fragment(); build() then creates a FragmentCImpl from all four.
 * fragment() must be called before build().
 */
package app.di4;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.internal.Preconditions;

public final class ComponentTriple implements FragmentComponentBuilder {
  public final SingletonComponent singleton;
  public final ActivityRetainedImpl activityRetained;
  public final ActivityCImpl view;
  public Fragment fragment;

  public ComponentTriple(
      SingletonComponent singleton,
      ActivityRetainedImpl activityRetained,
      ActivityCImpl view) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
    this.view = view;
  }

  @Override
  public ComponentTriple fragment(Fragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Throws NullPointerException with this message when no fragment was supplied. The fragment()
    // setter already rejects null, so this covers only a skipped call.
    Preconditions.checkNotNull(fragment, "fragment must be set");
    return new FragmentCImpl(singleton, activityRetained, view, fragment);
  }
}
