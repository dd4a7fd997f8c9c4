/*
 * Makes a stateless placeholder AddressFieldType singleton Parcelable. Writing stores one int, and
 * the creator reads that int back and returns the same object, so identity checks against it still
 * hold after unparcelling.
 */
package booking.model

import android.os.Parcel
import android.os.Parcelable

import com.belronex.core.presentation.AddressFieldType

object PlaceholderFieldType : AddressFieldType {
    @JvmField
    val CREATOR: Parcelable.Creator<PlaceholderFieldType> = PlaceholderFieldTypeCreator()

    override fun describeContents(): Int = 0

    // Stateless singleton: only a marker value is written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class PlaceholderFieldTypeCreator : Parcelable.Creator<PlaceholderFieldType> {
        override fun createFromParcel(parcel: Parcel): PlaceholderFieldType {
            // Consumes the marker int so that any values written after this object in the same
            // parcel are read from the right position.
            parcel.readInt()
            return PlaceholderFieldType
        }

        override fun newArray(size: Int): Array<PlaceholderFieldType?> = arrayOfNulls(size)
    }
}
