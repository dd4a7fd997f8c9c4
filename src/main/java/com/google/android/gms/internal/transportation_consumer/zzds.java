/*
 * Polyline metadata that holds a polyline kind, its lat/lng points, its speed-reading intervals, a
 * traffic style and polyline style options. The values are exposed through the zzed accessors, and
 * zzf() creates a zzdr from it. Equality is by identity, because equals and hashCode are not
 * overridden.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

final class zzds extends zzed {
  private final zzec zzb;
  private final zzjc zzc;
  private final zzjc zzd;
  private final TrafficStyle zze;
  private final PolylineOptions zzf;

  public zzds(zzec polylineKind, zzjc latLngs, zzjc speedReadingIntervals, TrafficStyle trafficStyle, PolylineOptions polylineStyleOptions, byte[] unused) {
    this.zzb = polylineKind;
    this.zzc = latLngs;
    this.zzd = speedReadingIntervals;
    this.zze = trafficStyle;
    this.zzf = polylineStyleOptions;
  }

  @Override
  public final zzec zza() {
    return this.zzb;
  }

  @Override
  public final zzjc zzb() {
    return this.zzc;
  }

  @Override
  public final zzjc zzc() {
    return this.zzd;
  }

  @Override
  public final TrafficStyle zzd() {
    return this.zze;
  }

  @Override
  public final PolylineOptions zze() {
    return this.zzf;
  }

  @Override
  public final zzeb zzf() {
    return new zzdr(this);
  }

  public final String toString() {
    // String concatenation prints any null field as "null".
    return "PolylineMetadata{polylineKind=" + this.zzb + ", latLngs=" + this.zzc + ", speedReadingIntervals=" + this.zzd + ", trafficStyle=" + this.zze + ", polylineStyleOptions=" + this.zzf + "}";
  }
}
