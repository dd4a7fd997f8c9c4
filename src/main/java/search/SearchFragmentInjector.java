package search;

/**
 * Member injection of the search fragment; app.di4.FragmentCImpl implements it. It declares no method yet:
 * the fragment it serves is not part of the build, and its inject method comes with it.
 */
public interface SearchFragmentInjector {}
