package app.di4;

/**
 * Holds the singleton component for building service-scoped injection.
 */
public final class ServiceHolder {
  public final SingletonComponent singleton;

  public ServiceHolder(SingletonComponent singleton) {
    this.singleton = singleton;
  }
}
