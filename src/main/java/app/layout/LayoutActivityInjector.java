package app.layout;

/**
 * Member injection of the layout activity; app.di4.ActivityCImpl implements it. It declares no method yet:
 * the activity it serves is not part of the build, and its inject method comes with it.
 */
public interface LayoutActivityInjector {}
