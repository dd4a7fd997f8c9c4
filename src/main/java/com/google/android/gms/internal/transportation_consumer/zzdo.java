/*
 * Marker-list metadata that holds a marker kind, a collection of locations and marker style
 * options. It is exposed through the zzdy accessors, and zze() creates a zzdn from it. There is no
 * equals or hashCode override, so two instances are equal only when they are the same object.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class zzdo extends zzdy {
  private final zzef zza;
  private final zzjh zzb;
  private final MarkerOptions zzc;

  public zzdo(zzef markerKind, float rotation, zzjh locations, MarkerOptions markerStyleOptions, byte[] unused) {
    this.zza = markerKind;
    this.zzb = locations;
    this.zzc = markerStyleOptions;
  }

  @Override
  public final zzef zza() {
    return this.zza;
  }

  @Override
  public final float zzb() {
    return 0.0F;
  }

  @Override
  public final zzjh zzc() {
    return this.zzb;
  }

  @Override
  public final MarkerOptions zzd() {
    return this.zzc;
  }

  @Override
  public final zzdx zze() {
    return new zzdn(this);
  }

  public final String toString() {
    String val1 = this.zza.toString();
    float rotation = 0.0F;
    zzjh locations = this.zzb;
    MarkerOptions markerStyleOptions = this.zzc;
    String val2 = locations.toString();
    // String.valueOf prints a null options object as "null" instead of throwing.
    String optionsString = String.valueOf(markerStyleOptions);
    // The constant 41 covers the fixed text up to the rotation value:
    // "MarkerListMetadata{markerKind=" is 30 characters and ", rotation=" is 11. The other
    // constants cover the labels around locations and markerStyleOptions.
    StringBuilder builder = new StringBuilder(val1.length() + 41 + String.valueOf(rotation).length() + val2.length() + 21 + optionsString.length() + 12);
    builder.append("MarkerListMetadata");
    builder.append("{");
    builder.append("markerKind");
    builder.append("=");
    builder.append(val1);
    builder.append(", ");
    builder.append("rotation");
    builder.append("=");
    builder.append(rotation);
    builder.append(", ");
    builder.append("locations");
    builder.append("=");
    builder.append(val2);
    builder.append(", ");
    builder.append("markerStyleOptions");
    builder.append("=");
    builder.append(optionsString);
    builder.append("}");
    return builder.toString();
  }
}
