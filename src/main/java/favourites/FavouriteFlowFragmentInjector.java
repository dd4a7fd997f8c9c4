package favourites;

/** Injects the screens of the favourite flows' add path (the address search and the confirm screen, in both flows). */
public interface FavouriteFlowFragmentInjector {
  void injectFavouriteFlowFragment(androidx.fragment.app.Fragment fragment);
}
