/*
 * Implements the activity-retained component. It keeps its parent singleton component, hands out
 * one lazily created retained lifecycle, and creates activity component builders linked to itself.
 */
package app.di4;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedImpl extends AbstractServiceComponent {
  public final ActivityRetainedImpl self = this;
  public final SingletonComponent singleton;
  public Provider<ActivityRetainedLifecycle> viewModelSupplier;
  public ActivityRetainedImpl(SingletonComponent singletonCImpl) {
    this.singleton = singletonCImpl;
    // DoubleCheck creates the lifecycle on the first get() and returns that same instance
    // afterward, so all callers share one lifecycle.
    this.viewModelSupplier = DoubleCheck.provider(new SupplierImpl<>());
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return viewModelSupplier.get();
  }

  @Override
  public final ComponentPair activityComponentBuilder() {
    return new ComponentPair(singleton, self);
  }

  public static final class SupplierImpl<T> implements Provider<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}
