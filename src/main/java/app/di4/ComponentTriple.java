package app.di4;

/**
 * Builder state for a child of an activity component: all three ancestor components.
 */
public final class ComponentTriple {
  public final SingletonComponent singleton;
  public final ActivityRetainedImpl activityRetained;
  public final ActivityCImpl view;

  public ComponentTriple(
      SingletonComponent singleton,
      ActivityRetainedImpl activityRetained,
      ActivityCImpl view) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
    this.view = view;
  }
}
