/*
 * Parcels a via field type as its id string alone. The creator rebuilds an equal data class
 * instance from that string, so the write and the read must stay in the same order.
 */
package booking.model

import android.os.Parcel
import android.os.Parcelable

import com.belronex.core.presentation.AddressFieldType

data class ViaFieldType(
    val id: String
) : AddressFieldType {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViaFieldType> = ViaFieldTypeCreator()
    }

    class ViaFieldTypeCreator : Parcelable.Creator<ViaFieldType> {
        override fun createFromParcel(parcel: Parcel): ViaFieldType {
             // The !! throws if the parcel holds null at this position, for example when the
             // parcel was not written by writeToParcel above.
             return ViaFieldType(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ViaFieldType?> = arrayOfNulls(size)
    }
}
