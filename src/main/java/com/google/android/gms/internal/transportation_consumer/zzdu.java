/*
 * Styled marker metadata that pairs a marker kind and a zzea metadata value with marker style
 * options. The values are read back through the zzeg accessors, and zzd() creates a zzdt from it.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class zzdu extends zzeg {
  private final zzef zzb;
  private final zzea zzc;
  private final MarkerOptions zzd;

  public zzdu(zzef markerKind, zzea markerMetadata, MarkerOptions markerStyleOptions, byte[] unused) {
      this.zzb = markerKind;
      this.zzc = markerMetadata;
      this.zzd = markerStyleOptions;
  }

  @Override
  public final zzef zza() {
    return this.zzb;
  }

  @Override
  public final zzea zzb() {
    return this.zzc;
  }

  @Override
  public final MarkerOptions zzc() {
    return this.zzd;
  }

  @Override
  public final zzee zzd() {
    return new zzdt(this);
  }

  public final String toString() {
    zzea markerMetadata = this.zzc;
    zzef markerKind = this.zzb;
    MarkerOptions markerStyleOptions = this.zzd;
    // Concatenation tolerates null fields, printing them as "null".
    return "StyledMarkerMetadata{markerKind=" + markerKind + ", markerMetadata=" + markerMetadata + ", markerStyleOptions=" + markerStyleOptions + "}";
  }
}
