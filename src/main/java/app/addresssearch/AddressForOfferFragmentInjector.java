package app.addresssearch;

/**
 * Injects the address screens opened from the offer screen (AddressForOfferFragment and
 * AddressNoCoverageOnOfferErrorFragment); the fragment component implements it and tells the
 * screens apart.
 */
public interface AddressForOfferFragmentInjector {
    void injectAddressScreen(AddressScreenBaseFragment<?> fragment);
}
