package places;

/**
 * Member injection of the places fragment; app.di4.FragmentCImpl implements it. It declares no method yet:
 * the fragment it serves is not part of the build, and its inject method comes with it.
 */
public interface PlacesFragmentInjector {}
