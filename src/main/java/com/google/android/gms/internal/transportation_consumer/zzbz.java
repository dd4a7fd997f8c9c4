/*
 * Trip model that turns a data source's stream of trip resources into live data and attaches one
 * observer per registered callback. The constructor hands the data source a mapping function. For
 * each resource, that function builds a new state and carries over the previous state's traffic,
 * navigation, remaining-waypoint and remaining-route values wherever the matching polling policy
 * name has not changed. The result is kept in zzi for the next comparison. Registration goes
 * through zzm, which records each callback-to-observer pair in zza so that zzc can later detach an
 * observer by its callback.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;

import java.util.Map;

public final class zzbz extends TripModel {
  /**
   * Shared initial state, built once from zzaib.zzas(); every new model starts from it, so the
   * first resource's policy-name comparisons run against it.
   */
  private static final zzba zze = zzay.zzb(zzaib.zzas()).zzB();
  private final zzy zzg;
  private final zzw zzf;
  /**
   * Maps each registered callback to the observer attached to zzg for it.
   */
  final Map zza;
  private TripModelOptions zzh;
  /**
   * State produced by the most recent mapping; the lambda both reads it for comparison and
   * replaces it.
   */
  private zzba zzi;

  public zzbz(zzw dataSource, String tripId, zzfe clock) {
    super(tripId, clock);
    zzjj mapBuilder = new zzjj();
    mapBuilder.zza();
    this.zza = mapBuilder.zzc();
    this.zzh = TripModelOptions.builder().build();
    this.zzi = zze;
    this.zzf = dataSource;

    // Fields whose polling policy name is unchanged are carried over from the previous state.
    zzy liveData =
        dataSource.zzc(
            tripResource -> {
              zzaz update = zzay.zzb(tripResource);
              if (tripResource.zzX()) {
                String trafficPollingPolicyName = tripResource.zzY();
                zzba prevState = this.zzi;
                String prevTrafficPolicyName = prevState.zze();

                // A null previous name makes equals return false, so nothing is carried over for
                // that field.
                if (trafficPollingPolicyName.equals(prevTrafficPolicyName)) {
                  update.zzp(prevState.zzc());
                }
              }

              if (tripResource.zzaa()) {
                String navigationPollingPolicyName = tripResource.zzab();
                zzba prevState = this.zzi;
                String prevNavigationPolicyName = prevState.zzh();

                if (navigationPollingPolicyName.equals(prevNavigationPolicyName)) {
                  update.zzt(prevState.zzg());
                }
              }

              if (tripResource.zzam()) {
                String remainingWaypointsPollingPolicyName = tripResource.zzan();
                zzba prevState = this.zzi;
                String prevWaypointsPolicyName = prevState.zzb();

                if (remainingWaypointsPollingPolicyName.equals(prevWaypointsPolicyName)) {
                  zzjh remainingWaypoints = prevState.getRemainingWaypoints();
                  update.zzj(remainingWaypoints);
                }
              }

              if (tripResource.zzM()) {
                String remainingRoutePollingPolicyName = tripResource.zzN();
                zzba prevState = this.zzi;
                String prevRoutePolicyName = prevState.zzk();

                if (remainingRoutePollingPolicyName.equals(prevRoutePolicyName)) {
                  update.zzw(prevState.zzj_3());
                }
              }
              // Stored before returning, so the next resource is compared against this state
              // rather than an older one.
              this.zzi = update.zzB().zzs();
              return this.zzi;
            });
    this.zzg = liveData;
    // Passes the default options through the public setter as the last constructor step, once zzg
    // exists.
    this.setTripModelOptions(this.zzh);
  }

  private final void zzm(LifecycleOwner lifecycleOwner, boolean overridePausing, TripModelCallback tripCallback) {
    // Any earlier registration of this callback is dropped first, before the new observer is put
    // into zza under the same key.
    this.unregisterTripCallback(tripCallback);
    zzcc tripObserver = new zzcc(this.zzd, tripCallback, this.zzb);
    // Without an owner, or when pausing is overridden, observe forever and detach on destroy.
    if (lifecycleOwner == null || overridePausing) {
      this.zzg.observeForever(tripObserver);
      // Gives the new observer the current elapsed-realtime timestamp right after it is attached.
      tripObserver.zzc(SystemClock.elapsedRealtime());
      if (lifecycleOwner != null) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();

        // With an owner but pausing overridden, zzby removes the forever observer when that owner
        // is destroyed.
        zzby observer = new zzby(this, tripObserver);
        lifecycle.addObserver(observer);
      }
    } else {
      // Bound to the owner's lifecycle, so LiveData only delivers updates while the owner is at
      // least started.
      this.zzg.observe(lifecycleOwner, tripObserver);
      tripObserver.zzc(SystemClock.elapsedRealtime());
    }
    Map callbackObservers = this.zza;
    callbackObservers.put(tripCallback, tripObserver);
  }

  @Override
  public final void zza(LifecycleOwner lifecycleOwner, boolean overridePausing, TripModelCallback tripCallback) {
    // Because both arguments are required here, zzm's null-owner branch is reached only through
    // zzb.
    zzhx.zzk(lifecycleOwner, "LifecycleOwner must be non-null");
    zzhx.zzk(tripCallback, "Callback must be non-null");
    this.zzm(lifecycleOwner, overridePausing, tripCallback);
  }

  @Override
  public final void zzb(TripModelCallback tripCallback) {
    zzhx.zzk(tripCallback, "Callback must be non-null");
    // With no owner and pausing overridden, the observer stays attached until zzc removes it.
    this.zzm(null, true, tripCallback);
  }

  @Override
  public final void zzc(TripModelCallback tripCallback) {
    Map callbackObservers = this.zza;
    // An unregistered callback gives null here and leaves the live data untouched.
    zzaa observer = (zzaa) callbackObservers.remove(tripCallback);
    if (observer != null) {
      this.zzg.removeObserver(observer);
    }
  }

  @Override
  public final boolean zzd(TripModelCallback tripCallBack) {
    return this.zza.containsKey(tripCallBack);
  }

  @Override
  public final boolean zze() {
    // Forever observers always count as active, so this is true whenever a zzb registration
    // exists.
    return this.zzg.hasActiveObservers();
  }

  @Override
  public final void zzf(TripModelOptions tripModelOptions) {
    this.zzh = tripModelOptions;
    // Only the refresh interval reaches the data source; the whole options object is kept for
    // zzg().
    this.zzf.zzb(this.zzh.getRefreshIntervalMillis());
  }

  @Override
  public final TripModelOptions zzg() {
    return this.zzh;
  }

  @Override
  public final String zzh() {
    return this.zzd;
  }

  @Override
  public final TripInfo zzi() {
    TripInfo nullableTripInfo = null;
    // Gives trip info only when a current value exists and its zzd() flag is set; otherwise the
    // result stays null.
    if (this.zzg.getValue() != null && ((zzx) this.zzg.getValue()).zzd()) {
      zzx tripResult = (zzx) this.zzg.getValue();
      if (tripResult != null) {
        nullableTripInfo = (TripInfo) tripResult.zzb();

      }
    }
    return nullableTripInfo;
  }

  @Override
  public final void zzj() {
    this.zzf.zza();

  }

  /**
   * Lets zzby remove its observer from this live data when the owner is destroyed.
   */
  public final zzy zzl() {
    return this.zzg;
  }
}
