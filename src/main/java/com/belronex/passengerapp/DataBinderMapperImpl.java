/*
 * Turns layout resource ids and root-view tags into binding objects for the 27 layouts this module
 * owns. In getDataBinder, INTERNAL_LAYOUT_ID_LOOKUP first maps a resource id to a local constant
 * from 1 to 27. A switch on that constant then checks the view's tag string before it builds the
 * matching binding. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names binding variables through InnerBrLookup, and
 * collectDependencies hands back two more mappers for layouts outside this table. The static
 * initializers fill every table once, and the methods only read them after that.
 */
package com.belronex.passengerapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.taksitampere.mobile.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ActivityAddCardFlowBinding;
import app.binding.ActivityAddFavouriteFlowBinding;
import app.binding.ActivityBookingBinding;
import app.binding.ActivityHistoryBinding;
import app.binding.FrameLayoutBinding;
import app.binding.ActivityManageFavouritesBinding;
import app.binding.ActivityManagePaymentMethodsBinding;
import app.binding.GenericErrorBinding;
import app.binding.ActivityProfileBinding;
import app.binding.FragmentContainerBinding;
import app.binding.FrameLayoutBindingImpl;
import app.binding.ActivityTipsBindingImpl;
import app.binding.FragmentAddressBindingImpl;
import app.binding.FragmentAssigningDriverBinding;
import app.binding.FragmentConfirmFavouriteBinding;
import app.binding.FragmentDriverDetailsBinding;
import app.binding.FragmentDriverNotFoundBinding;
import app.binding.FragmentOfferBinding;
import app.binding.FragmentPaymentAuthorizationBinding;
import app.binding.FragmentPendingElnoViaBinding;
import app.binding.FragmentPickupAddressBinding;
import app.binding.ComposeSingleBinding;
import app.binding.FragmentDalleLorTripBinding;
import app.binding.FragmentWaitingConfirmationBindingImpl;
import app.binding.GenericErrorBindingImpl;
import app.binding.LayoutAddressListEmptyBindingImpl;
import app.binding.LayoutEmptyBinding;

/**
 * Subclass of the AndroidX DataBinderMapper, so each override keeps that base class's contract: it
 * returns null or 0 for layouts it does not own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run densely from 1 to 27 and never use 0. SparseIntArray.get returns 0 for
   * a missing key, so getDataBinder reads 0 as "not one of this module's layouts". A new layout
   * needs the next free number here, and no existing value may be reused.
   */
  private static final int LAYOUT_ACTIVITYADDCARDFLOW = 1;
  private static final int LAYOUT_ACTIVITYADDFAVOURITEFLOW = 2;
  private static final int LAYOUT_ACTIVITYBOOKING = 3;
  private static final int LAYOUT_ACTIVITYHISTORY = 4;
  private static final int LAYOUT_ACTIVITYMANAGECOUPONSFLOW = 5;
  private static final int LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW = 6;
  private static final int LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW = 7;
  private static final int LAYOUT_ACTIVITYONBOARDING = 8;
  private static final int LAYOUT_ACTIVITYPROFILE = 9;
  private static final int LAYOUT_ACTIVITYQUESTIONSFLOW = 10;
  private static final int LAYOUT_ACTIVITYSETTINGS = 11;
  private static final int LAYOUT_ACTIVITYTIPS = 12;
  private static final int LAYOUT_FRAGMENTADDRESS = 13;
  private static final int LAYOUT_FRAGMENTASSIGNINGDRIVER = 14;
  private static final int LAYOUT_FRAGMENTCONFIRMFAVOURITE = 15;
  private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 16;
  private static final int LAYOUT_FRAGMENTDRIVERNOTFOUND = 17;
  private static final int LAYOUT_FRAGMENTOFFER = 18;
  private static final int LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION = 19;
  private static final int LAYOUT_FRAGMENTPENDINGRIDETRACKING = 20;
  private static final int LAYOUT_FRAGMENTPICKUPADDRESS = 21;
  private static final int LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION = 22;
  private static final int LAYOUT_FRAGMENTTIPPOSTTRIP = 23;
  private static final int LAYOUT_FRAGMENTWAITINGCONFIRMATION = 24;
  private static final int LAYOUT_GENERICERROR = 25;
  private static final int LAYOUT_LAYOUTADDRESSLISTEMPTY = 26;
  private static final int LAYOUT_LAYOUTEMPTY = 27;
  /**
   * Keys are R.layout resource ids and values are the constants above. The capacity of 27 matches
   * the number of puts. A new layout needs a constant, a put here, a switch case in getDataBinder
   * and a tag entry in InnerLayoutIdLookup, or one of the lookups will miss it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);
  static {
    // Each resource id must appear only once; a second put with the same id would silently
    // overwrite the first constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_card_flow, LAYOUT_ACTIVITYADDCARDFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_favourite_flow, LAYOUT_ACTIVITYADDFAVOURITEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, LAYOUT_ACTIVITYBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_coupons_flow, LAYOUT_ACTIVITYMANAGECOUPONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_favourites_flow, LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_payment_methods_flow, LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions_flow, LAYOUT_ACTIVITYQUESTIONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tips, LAYOUT_ACTIVITYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigning_driver, LAYOUT_FRAGMENTASSIGNINGDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_favourite, LAYOUT_FRAGMENTCONFIRMFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_details, LAYOUT_FRAGMENTDRIVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_not_found, LAYOUT_FRAGMENTDRIVERNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_authorization_confirmation, LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_ride_tracking, LAYOUT_FRAGMENTPENDINGRIDETRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_address, LAYOUT_FRAGMENTPICKUPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prebooking_authorization, LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_post_trip, LAYOUT_FRAGMENTTIPPOSTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting_confirmation, LAYOUT_FRAGMENTWAITINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_error, LAYOUT_GENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_list_empty, LAYOUT_LAYOUTADDRESSLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
  }

  /**
   * Returns two further mappers: the base-adapters mapper and the core-module mapper. Every call
   * creates fresh instances. Capacity 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belronex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The BR id is used directly as the SparseArray key. Ids 0 to 2 give "_all", "state" or
   * "viewModel", and any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Example: for layoutId R.layout.activity_booking, the lookup gives 3, so the case for
   * LAYOUT_ACTIVITYBOOKING runs. If the view's tag is exactly "layout/activity_booking_0", the
   * method returns a new ActivityBookingBinding. Any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId not in the table maps to 0. The guard below then skips all work and returns null
    // without touching view, so view is only dereferenced for known layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the layout name and variant written into the inflated layout. It is the only
      // check that the view really came from the layout the caller named.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as a hard error, not a miss, so the
      // method throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case fixes the binding class it builds, and that class is not always named after the
      // layout: activity_manage_coupons_flow builds FrameLayoutBinding, for example. Changing
      // which binding a layout gets means editing its case, not renaming anything.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCARDFLOW: {
          // The constant string goes first in equals, so a tag that is not a String just fails the
          // comparison and reaches the throw below. Only the "_0" variant of each layout is
          // accepted.
          if("layout/activity_add_card_flow_0".equals(tag)) {
            return new ActivityAddCardFlowBinding(bindingComponent, view);
          }
          // The message carries the layout name and the tag actually received, so a wrong view or
          // stale tag shows up directly in the stack trace.
          throw new IllegalArgumentException("The tag for activity_add_card_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFAVOURITEFLOW: {
          if("layout/activity_add_favourite_flow_0".equals(tag)) {
            return new ActivityAddFavouriteFlowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_favourite_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKING: {
          if("layout/activity_booking_0".equals(tag)) {
            return new ActivityBookingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGECOUPONSFLOW: {
          if("layout/activity_manage_coupons_flow_0".equals(tag)) {
            // This case accepts the activity_manage_coupons_flow tag but returns a
            // FrameLayoutBinding, so callers get that type for this layout.
            return new FrameLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_coupons_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW: {
          if("layout/activity_manage_favourites_flow_0".equals(tag)) {
            return new ActivityManageFavouritesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_favourites_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW: {
          if("layout/activity_manage_payment_methods_flow_0".equals(tag)) {
            return new ActivityManagePaymentMethodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_payment_methods_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_onboarding_0".equals(tag)) {
            // For activity_onboarding, the binding built is GenericErrorBinding, a different class
            // from the GenericErrorBindingImpl used for generic_error.
            return new GenericErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONSFLOW: {
          if("layout/activity_questions_flow_0".equals(tag)) {
            return new FragmentContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_questions_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            // activity_settings is bound with FrameLayoutBindingImpl, not the FrameLayoutBinding
            // used for activity_manage_coupons_flow.
            return new FrameLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIPS: {
          if("layout/activity_tips_0".equals(tag)) {
            return new ActivityTipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSIGNINGDRIVER: {
          if("layout/fragment_assigning_driver_0".equals(tag)) {
            return new FragmentAssigningDriverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assigning_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMFAVOURITE: {
          if("layout/fragment_confirm_favourite_0".equals(tag)) {
            return new FragmentConfirmFavouriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERDETAILS: {
          if("layout/fragment_driver_details_0".equals(tag)) {
            return new FragmentDriverDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERNOTFOUND: {
          if("layout/fragment_driver_not_found_0".equals(tag)) {
            return new FragmentDriverNotFoundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_not_found is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFER: {
          if("layout/fragment_offer_0".equals(tag)) {
            return new FragmentOfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION: {
          if("layout/fragment_payment_authorization_confirmation_0".equals(tag)) {
            return new FragmentPaymentAuthorizationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_authorization_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDINGRIDETRACKING: {
          if("layout/fragment_pending_ride_tracking_0".equals(tag)) {
            return new FragmentPendingElnoViaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_ride_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPADDRESS: {
          if("layout/fragment_pickup_address_0".equals(tag)) {
            return new FragmentPickupAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION: {
          if("layout/fragment_prebooking_authorization_0".equals(tag)) {
            // fragment_prebooking_authorization is bound with ComposeSingleBinding.
            return new ComposeSingleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prebooking_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPPOSTTRIP: {
          if("layout/fragment_tip_post_trip_0".equals(tag)) {
            return new FragmentDalleLorTripBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tip_post_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITINGCONFIRMATION: {
          if("layout/fragment_waiting_confirmation_0".equals(tag)) {
            return new FragmentWaitingConfirmationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waiting_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICERROR: {
          if("layout/generic_error_0".equals(tag)) {
            return new GenericErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDRESSLISTEMPTY: {
          if("layout/layout_address_list_empty_0".equals(tag)) {
            return new LayoutAddressListEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_address_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case either
    // returns or throws. Null tells the caller this mapper does not handle the layout.
    return null;
  }

  /**
   * Reverse lookup from tag string to resource id. Example: "layout/fragment_offer_0" gives
   * R.layout.fragment_offer.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but a null tag is answered with 0 up front, the same value
    // used for unknown tags.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from HashMap.get. It is mapped to 0 before unboxing, so an unknown
    // tag never causes a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Version for layouts whose bindings span several root views; only the tag of views[0] is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before the layout lookup, so views[0] is never read on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and zero-means-unknown rule as the single-view version.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view version, a known layout with an untagged first view throws, not
      // returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, every known layout falls through to
      // the final null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps BR ids to binding variable names for convertBrIdToString. Entries 0 to 2 are the only
   * keys, and capacity 3 matches them.
   */
  public static final class InnerBrLookup {
    /**
     * The array is public, static and final, but its contents can still change, so any class with
     * access can add entries after the static block runs.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "state");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Maps tag strings to resource ids for getLayoutId. It has one entry per layout in
   * INTERNAL_LAYOUT_ID_LOOKUP, and the capacity of 27 matches.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string the switch in
      // getDataBinder compares against. A key changed here without changing its case would break
      // the round trip from tag to id to binding.
      sKeys.put("layout/activity_add_card_flow_0", R.layout.activity_add_card_flow);
      sKeys.put("layout/activity_add_favourite_flow_0", R.layout.activity_add_favourite_flow);
      sKeys.put("layout/activity_booking_0", R.layout.activity_booking);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_manage_coupons_flow_0", R.layout.activity_manage_coupons_flow);
      sKeys.put("layout/activity_manage_favourites_flow_0", R.layout.activity_manage_favourites_flow);
      sKeys.put("layout/activity_manage_payment_methods_flow_0", R.layout.activity_manage_payment_methods_flow);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_questions_flow_0", R.layout.activity_questions_flow);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_tips_0", R.layout.activity_tips);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_assigning_driver_0", R.layout.fragment_assigning_driver);
      sKeys.put("layout/fragment_confirm_favourite_0", R.layout.fragment_confirm_favourite);
      sKeys.put("layout/fragment_driver_details_0", R.layout.fragment_driver_details);
      sKeys.put("layout/fragment_driver_not_found_0", R.layout.fragment_driver_not_found);
      sKeys.put("layout/fragment_offer_0", R.layout.fragment_offer);
      sKeys.put("layout/fragment_payment_authorization_confirmation_0", R.layout.fragment_payment_authorization_confirmation);
      sKeys.put("layout/fragment_pending_ride_tracking_0", R.layout.fragment_pending_ride_tracking);
      sKeys.put("layout/fragment_pickup_address_0", R.layout.fragment_pickup_address);
      sKeys.put("layout/fragment_prebooking_authorization_0", R.layout.fragment_prebooking_authorization);
      sKeys.put("layout/fragment_tip_post_trip_0", R.layout.fragment_tip_post_trip);
      sKeys.put("layout/fragment_waiting_confirmation_0", R.layout.fragment_waiting_confirmation);
      sKeys.put("layout/generic_error_0", R.layout.generic_error);
      sKeys.put("layout/layout_address_list_empty_0", R.layout.layout_address_list_empty);
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
    }
  }
}
