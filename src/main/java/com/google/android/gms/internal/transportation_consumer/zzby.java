/*
 * Lifecycle observer that ignores every event except destroy, when it detaches the stored observer
 * from the trip model's live data and then removes itself from the owner's lifecycle.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

final class zzby implements DefaultLifecycleObserver {

  final zzaa zza;

  final zzbz zzb;

  public zzby(zzbz tripModel, zzaa observer) {
    this.zza = observer;
    this.zzb = tripModel;
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onStart(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {}

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    zzb.zzl().removeObserver(zza);
    // Runs after the live data detach, so this observer receives no further lifecycle events once
    // it has cleaned up.
    owner.getLifecycle().removeObserver(this);
  }
}
