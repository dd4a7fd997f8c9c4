/*
 * Makes a stateless AddressFieldType singleton Parcelable. Writing stores one int, and the creator
 * consumes that int and returns the same object, so unparcelling never creates a second instance.
 */
package booking.model

import android.os.Parcel
import android.os.Parcelable

import com.belronex.core.presentation.AddressFieldType

object DefaultFieldType : AddressFieldType {
    @JvmField
    val CREATOR: Parcelable.Creator<DefaultFieldType> = DefaultFieldTypeCreator()

    override fun describeContents(): Int = 0

    // Stateless singleton: only a marker value is written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class DefaultFieldTypeCreator : Parcelable.Creator<DefaultFieldType> {
        override fun createFromParcel(parcel: Parcel): DefaultFieldType {
            // Reads and discards the marker int so that later reads from this parcel stay aligned
            // with what was written.
            parcel.readInt()
            return DefaultFieldType
        }

        override fun newArray(size: Int): Array<DefaultFieldType?> = arrayOfNulls(size)
    }
}
