/*
 * Supplies the DeliveryOrderViewModel3 scoped to the given store owner. The factory builds it only
 * when the owner's store lacks one, and later calls reuse it.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.delivery3.DeliveryOrderViewModel3
import app.di4.ViewModelFactory

internal class TertiaryViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val factory: ViewModelFactory<DeliveryOrderViewModel3>,
) : Function0<DeliveryOrderViewModel3> {
    override operator fun invoke(): DeliveryOrderViewModel3 = ViewModelProvider(owner, factory).get(DeliveryOrderViewModel3::class.java)
}
