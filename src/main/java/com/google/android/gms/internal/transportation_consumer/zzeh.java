/*
 * Value type for a route projection: a required snapped location, an optional remaining route, the
 * fraction of the route already traveled and the index of the closest edge. Equality is field by
 * field against any zzeo, and hashCode folds the same four fields.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzeh extends zzeo {
  private final zzdg zza;
  private final zzdi zzb;
  private final double zzc;
  private final int zzd;

  public zzeh(zzdg snappedLocation, zzdi remainingRoute, double traveledFraction, int closestEdgeIndex) {
    // Only snappedLocation is required; remainingRoute may be null, and equals, hashCode and
    // toString all handle that.
    if (snappedLocation == null) {
      throw new NullPointerException("Null snappedLocation");
    } else {
      this.zza = snappedLocation;
      this.zzb = remainingRoute;
      this.zzc = traveledFraction;
      this.zzd = closestEdgeIndex;
    }
  }

  @Override
  public final zzdg zza() {
    return this.zza;
  }

  @Override
  public final zzdi zzb() {
    return this.zzb;
  }

  @Override
  public final double zzc() {
    return this.zzc;
  }

  @Override
  public final int zzd() {
    return this.zzd;
  }

  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof zzeo) {
      zzeo projection = (zzeo)other;
      // Comparing the fraction through doubleToLongBits makes NaN equal to NaN and keeps 0.0 and
      // -0.0 apart, which matches the hash.
      if (this.zza.equals(projection.zza()) &&
              (this.zzb == null ? projection.zzb() == null : this.zzb.equals(projection.zzb())) &&
              Double.doubleToLongBits(this.zzc) == Double.doubleToLongBits(projection.zzc()) &&
              this.zzd == projection.zzd()
      ) {
        return true;
      }
    }

    return false;
  }

  public final int hashCode() {
    long fractionBits = Double.doubleToLongBits(this.zzc);
    // Each field is combined with xor and then multiplied by 1000003; a null remaining route
    // contributes 0. The double's 64 bits are folded to 32 by xoring the high half into the low
    // half, as Double.hashCode does.
    return (((this.zza.hashCode() ^ 1000003) * 1000003 ^ (this.zzb == null ? 0 : this.zzb.hashCode())) * 1000003 ^ (int)(fractionBits >>> 32 ^ fractionBits)) * 1000003 ^ this.zzd;
  }

  public final String toString() {
    // String.valueOf is used for remainingRoute because it may be null; calling toString on it
    // directly would throw.
    return "RouteProjection{snappedLocation=" + this.zza.toString() + ", remainingRoute=" + String.valueOf(this.zzb) + ", traveledFraction=" + this.zzc + ", closestEdgeIndex=" + this.zzd + "}";
  }
}
