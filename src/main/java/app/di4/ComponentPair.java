package app.di4;

/** Builder state for the activity component: the singleton and activity-retained components. */
public final class ComponentPair {
  public final SingletonComponent singleton;
  public final ActivityRetainedImpl activityRetained;

  /**
   * Holds both parent components so an activity component built later can reach singleton and
   * retained bindings.
   */
  public ComponentPair(SingletonComponent singleton, ActivityRetainedImpl activityRetained) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
  }
}
