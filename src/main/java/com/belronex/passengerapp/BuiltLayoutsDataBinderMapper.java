/*
 * Maps the app's data binding layouts to their binding classes for the data binding runtime. A
 * static block fills two tables once, when the class loads: R.layout ids to the internal
 * constants, and root view tags to R.layout ids. getDataBinder looks a layout id up in the first
 * table, checks that the view's tag names that same layout, and builds the binding class that the
 * matching switch case names. getLayoutId answers the reverse question, from a tag through the
 * second table. Unknown layouts give null and unknown tags give 0, and no layout here is bound
 * from several root views.
 */
package com.belronex.passengerapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.binding.ActivityBookingBinding;
import app.binding.FragmentPaymentAuthorizationBinding;
import app.binding.FragmentPickupAddressBinding;
import app.binding.GenericErrorBindingImpl;
import app.binding.LayoutAddressListEmptyBindingImpl;
import fi.taksitampere.mobile.R;

/**
 * The app's layout-to-binding mapper for the layouts whose hand-written bindings are built, in the
 * form of DataBinderMapperImpl (which lists every layout and comes into the build once all its
 * bindings do). A layout is bound only when its root view carries the tag "layout/NAME_0".
 */
public class BuiltLayoutsDataBinderMapper extends DataBinderMapper {
    /**
     * Internal ids that the switch in getDataBinder branches on. Each must be above 0, because the
     * lookup gives 0 for a layout it lacks and the check in getDataBinder passes only positive
     * ids. Each must also differ from the others, since two layouts sharing a value would reach
     * the same case and get one binding class. The values are used only as these keys, so their
     * gaps and order mean nothing.
     */
    private static final int LAYOUT_ACTIVITYBOOKING = 1;
    private static final int LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION = 2;
    private static final int LAYOUT_FRAGMENTPICKUPADDRESS = 3;
    private static final int LAYOUT_GENERICERROR = 4;
    private static final int LAYOUT_LAYOUTADDRESSLISTEMPTY = 5;
    private static final int LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION = 6;
    private static final int LAYOUT_FRAGMENTOFFER = 7;
    private static final int LAYOUT_FRAGMENTADDRESS = 8;
    /**
     * The values jump here and below; only their being distinct and positive matters, as the code
     * only stores them and matches them in the switch.
     */
    private static final int LAYOUT_FRAGMENTPENDINGRIDETRACKING = 71;
    private static final int LAYOUT_FRAGMENTDRIVERNOTFOUND = 72;
    private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 73;
    private static final int LAYOUT_FRAGMENTASSIGNINGDRIVER = 170;
    private static final int LAYOUT_FRAGMENTTIPPOSTTRIP = 23;
    private static final int LAYOUT_ACTIVITYTIPS = 12;
    private static final int LAYOUT_ACTIVITYHISTORY = 913;
    private static final int LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW = 911;
    private static final int LAYOUT_ACTIVITYADDFAVOURITEFLOW = 9010;
    private static final int LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW = 9011;
    private static final int LAYOUT_ACTIVITYMANAGECOUPONSFLOW = 9090;
    private static final int LAYOUT_ACTIVITYADDCARDFLOW = 9091;
    private static final int LAYOUT_ACTIVITYPROFILE = 10010;
    private static final int LAYOUT_ACTIVITYSETTINGS = 10020;
    private static final int LAYOUT_ACTIVITYQUESTIONSFLOW = 10030;

    /**
     * Layout id to internal constant, read by getDataBinder. The 5 is only the starting capacity;
     * the static block puts 23 entries and the array grows to hold them.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);
    /**
     * Root view tag, such as "layout/activity_tips_0", to its R.layout id, read only by
     * getLayoutId.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(5);

    static {
        // Each layout adds two entries, one per table, under the same layout name. A layout left
        // out of the first table is never bound here, and one left out of the second is not found
        // by its tag. A new layout also needs its own constant and a switch case, or getDataBinder
        // passes its id through the check and then returns null at the end.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, LAYOUT_ACTIVITYBOOKING);
        LAYOUT_IDS_BY_TAG.put("layout/activity_booking_0", R.layout.activity_booking);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_authorization_confirmation, LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_payment_authorization_confirmation_0", R.layout.fragment_payment_authorization_confirmation);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_address, LAYOUT_FRAGMENTPICKUPADDRESS);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_pickup_address_0", R.layout.fragment_pickup_address);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_error, LAYOUT_GENERICERROR);
        LAYOUT_IDS_BY_TAG.put("layout/generic_error_0", R.layout.generic_error);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_list_empty, LAYOUT_LAYOUTADDRESSLISTEMPTY);
        LAYOUT_IDS_BY_TAG.put("layout/layout_address_list_empty_0", R.layout.layout_address_list_empty);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prebooking_authorization, LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_prebooking_authorization_0", R.layout.fragment_prebooking_authorization);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_offer_0", R.layout.fragment_offer);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_address_0", R.layout.fragment_address);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_ride_tracking, LAYOUT_FRAGMENTPENDINGRIDETRACKING);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_pending_ride_tracking_0", R.layout.fragment_pending_ride_tracking);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_not_found, LAYOUT_FRAGMENTDRIVERNOTFOUND);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_driver_not_found_0", R.layout.fragment_driver_not_found);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_details, LAYOUT_FRAGMENTDRIVERDETAILS);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_driver_details_0", R.layout.fragment_driver_details);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigning_driver, LAYOUT_FRAGMENTASSIGNINGDRIVER);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_assigning_driver_0", R.layout.fragment_assigning_driver);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_post_trip, LAYOUT_FRAGMENTTIPPOSTTRIP);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_tip_post_trip_0", R.layout.fragment_tip_post_trip);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tips, LAYOUT_ACTIVITYTIPS);
        LAYOUT_IDS_BY_TAG.put("layout/activity_tips_0", R.layout.activity_tips);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        LAYOUT_IDS_BY_TAG.put("layout/activity_history_0", R.layout.activity_history);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_payment_methods_flow, LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW);
        LAYOUT_IDS_BY_TAG.put("layout/activity_manage_payment_methods_flow_0", R.layout.activity_manage_payment_methods_flow);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_favourite_flow, LAYOUT_ACTIVITYADDFAVOURITEFLOW);
        LAYOUT_IDS_BY_TAG.put("layout/activity_add_favourite_flow_0", R.layout.activity_add_favourite_flow);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_favourites_flow, LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW);
        LAYOUT_IDS_BY_TAG.put("layout/activity_manage_favourites_flow_0", R.layout.activity_manage_favourites_flow);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_coupons_flow, LAYOUT_ACTIVITYMANAGECOUPONSFLOW);
        LAYOUT_IDS_BY_TAG.put("layout/activity_manage_coupons_flow_0", R.layout.activity_manage_coupons_flow);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_card_flow, LAYOUT_ACTIVITYADDCARDFLOW);
        LAYOUT_IDS_BY_TAG.put("layout/activity_add_card_flow_0", R.layout.activity_add_card_flow);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        LAYOUT_IDS_BY_TAG.put("layout/activity_profile_0", R.layout.activity_profile);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        LAYOUT_IDS_BY_TAG.put("layout/activity_settings_0", R.layout.activity_settings);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions_flow, LAYOUT_ACTIVITYQUESTIONSFLOW);
        LAYOUT_IDS_BY_TAG.put("layout/activity_questions_flow_0", R.layout.activity_questions_flow);
    }

    /**
     * Builds the binding for a view inflated from one of the listed layouts. The layout id goes
     * through the lookup table to an internal constant, the view's tag must name that same layout,
     * and the case's binding class is created with the component and the view. For example,
     * R.layout.activity_tips maps to 12, the tag must equal "layout/activity_tips_0", and the
     * result is an ActivityTipsBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // layoutId is an R.layout value, not one of the constants above; SparseIntArray.get
        // returns 0 when the key is missing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // 0 means a layout this mapper does not know; null leaves it to the other mappers.
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so views of other layouts are never
            // checked here.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose view has no tag ends the call with this exception, rather
                // than returning null as an unknown layout would.
                throw new RuntimeException("view must have a tag");
            }
            // Each of the 23 constants has a case here, and each case either returns or throws, so
            // no case falls into the next and the order of the cases does not matter.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMANAGECOUPONSFLOW: {
                    // The comparison is exact: the tag must be a String equal to this text, so a
                    // tag ending in "_1", a tag naming another layout or a tag that is not a
                    // String all throw below.
                    if ("layout/activity_manage_coupons_flow_0".equals(tag)) {
                        return new app.binding.FrameLayoutBinding(bindingComponent, view);
                    }
                    // The message carries the received tag: a view tagged
                    // "layout/activity_settings_0" passed with this layout's id gives "The tag for
                    // activity_manage_coupons_flow is invalid. Received:
                    // layout/activity_settings_0".
                    throw new IllegalArgumentException("The tag for activity_manage_coupons_flow is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        // FrameLayoutBindingImpl here and FrameLayoutBinding in the case above are
                        // different classes; each layout keeps the one its case names.
                        return new app.binding.FrameLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYQUESTIONSFLOW: {
                    if ("layout/activity_questions_flow_0".equals(tag)) {
                        return new app.binding.FragmentContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_questions_flow is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYADDCARDFLOW: {
                    if ("layout/activity_add_card_flow_0".equals(tag)) {
                        return new app.binding.ActivityAddCardFlowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_card_flow is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW: {
                    if ("layout/activity_manage_payment_methods_flow_0".equals(tag)) {
                        return new app.binding.ActivityManagePaymentMethodsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manage_payment_methods_flow is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPICKUPADDRESS: {
                    if ("layout/fragment_pickup_address_0".equals(tag)) {
                        return new app.binding.FragmentPickupAddressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pickup_address is invalid. Received: " + tag);
                }
                case LAYOUT_GENERICERROR: {
                    if ("layout/generic_error_0".equals(tag)) {
                        return new app.binding.GenericErrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for generic_error is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTADDRESSLISTEMPTY: {
                    if ("layout/layout_address_list_empty_0".equals(tag)) {
                        return new app.binding.LayoutAddressListEmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_address_list_empty is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION: {
                    if ("layout/fragment_payment_authorization_confirmation_0".equals(tag)) {
                        return new app.binding.FragmentPaymentAuthorizationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_authorization_confirmation is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION: {
                    if ("layout/fragment_prebooking_authorization_0".equals(tag)) {
                        // This binding class does not carry the layout's name; this case is the
                        // only place that pairs fragment_prebooking_authorization with
                        // ComposeSingleBinding, so renaming either side means changing it here.
                        return new app.binding.ComposeSingleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_prebooking_authorization is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOFFER: {
                    if ("layout/fragment_offer_0".equals(tag)) {
                        return new app.binding.FragmentOfferBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTADDRESS: {
                    if ("layout/fragment_address_0".equals(tag)) {
                        return new app.binding.FragmentAddressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPENDINGRIDETRACKING: {
                    if ("layout/fragment_pending_ride_tracking_0".equals(tag)) {
                        // fragment_pending_ride_tracking is bound with
                        // FragmentPendingElnoViaBinding, and fragment_tip_post_trip further down
                        // with FragmentDalleLorTripBinding; as with ComposeSingleBinding, only
                        // these cases pair them.
                        return new app.binding.FragmentPendingElnoViaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_ride_tracking is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTASSIGNINGDRIVER: {
                    if ("layout/fragment_assigning_driver_0".equals(tag)) {
                        return new app.binding.FragmentAssigningDriverBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assigning_driver is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPROFILE: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new app.binding.ActivityProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW: {
                    if ("layout/activity_manage_favourites_flow_0".equals(tag)) {
                        return new app.binding.ActivityManageFavouritesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manage_favourites_flow is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYADDFAVOURITEFLOW: {
                    if ("layout/activity_add_favourite_flow_0".equals(tag)) {
                        // The only binding class taken from the binding package instead of
                        // app.binding.
                        return new binding.NavHostBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_favourite_flow is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYHISTORY: {
                    if ("layout/activity_history_0".equals(tag)) {
                        return new app.binding.ActivityHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTIPS: {
                    if ("layout/activity_tips_0".equals(tag)) {
                        return new app.binding.ActivityTipsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tips is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTIPPOSTTRIP: {
                    if ("layout/fragment_tip_post_trip_0".equals(tag)) {
                        return new app.binding.FragmentDalleLorTripBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tip_post_trip is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDRIVERDETAILS: {
                    if ("layout/fragment_driver_details_0".equals(tag)) {
                        return new app.binding.FragmentDriverDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_driver_details is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDRIVERNOTFOUND: {
                    if ("layout/fragment_driver_not_found_0".equals(tag)) {
                        return new app.binding.FragmentDriverNotFoundBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_driver_not_found is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBOOKING: {
                    if ("layout/activity_booking_0".equals(tag)) {
                        // The only binding class named through an import rather than by its full
                        // package name.
                        return new ActivityBookingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout id the lookup table lacks, since the table then gives 0 and the
        // check above fails.
        return null;
    }

    /**
     * Called for a layout bound from several root views; it returns null for every layout id and
     * every views array, including an empty one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of the built layouts is a merge layout, so no multi-root binding exists.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: it goes from a root view's tag to its R.layout
     * id, so "layout/fragment_offer_0" gives R.layout.fragment_offer.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gives 0, the same answer as a tag that no layout here uses.
            return 0;
        }
        Integer layoutId = LAYOUT_IDS_BY_TAG.get(tag);
        // Unboxing happens only after the null check, so an unknown tag, such as one ending in
        // "_1" or naming a layout not listed, yields 0 instead of throwing a NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Maps a binding variable id to its name: id 0 gives "_all", the data binding id that stands
     * for every variable at once, and any id other than 0 and 2 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The pickup sheet's layouts bind one variable each, their view model (id 2).
        return localId == 0 ? "_all" : localId == 2 ? "viewModel" : null;
    }
}
