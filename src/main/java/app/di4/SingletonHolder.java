package app.di4;

/**
 * Holds the singleton component for builders that need only that parent.
 */
public final class SingletonHolder {
  public final SingletonComponent singleton;

  public SingletonHolder(SingletonComponent singleton) {
    this.singleton = singleton;
  }
}
