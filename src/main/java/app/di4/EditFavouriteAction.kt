/*
 * Navigation action to the edit-favourite destination, carrying one favourite under the key
 * "favourite".
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.favourites.DomainFavourite
import fi.taksitampere.mobile.R
import java.io.Serializable

internal data class EditFavouriteAction(
    val favourite: DomainFavourite
) : NavDirections {
    /**
     * A receiving screen finds the favourite under this same key.
     */
    override val actionId = R.id.nav_graph_manage_favourites_action_edit_favourite

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable wins when the type implements both interfaces. The test is made at
            // runtime, and a fresh Bundle is built on each read.
            if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                result.putParcelable("favourite", this.favourite as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                result.putSerializable("favourite", this.favourite as Serializable)
            } else {
                // Thrown only when DomainFavourite implements neither interface, and then on each
                // attempt to read arguments.
                throw UnsupportedOperationException(
                    DomainFavourite::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    /**
     * Only the printed name differs from the default data-class form; equality and hashing still
     * use favourite alone.
     */
    override fun toString(): String =
        "NavGraphManageFavouritesActionEditFavourite(favourite=$favourite)"
}
