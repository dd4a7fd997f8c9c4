package com.belronex.core.presentation

import android.os.Parcelable

/**
 * Which address field of the booking an address screen edits: the pickup, the destination or one
 * of the vias (booking.model). Parcelable, so a screen can take it as an argument.
 */
interface AddressFieldType : Parcelable
