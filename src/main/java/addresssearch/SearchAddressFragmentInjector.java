package addresssearch;

/** Injects the compose address searches (the delivery's pickup and destination searches). */
public interface SearchAddressFragmentInjector {
  void injectSearchAddressFragment(SearchAddressFragment<?> fragment);
}
