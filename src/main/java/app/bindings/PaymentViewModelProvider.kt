/*
 * Each call asks a fresh ViewModelProvider over the owner for DeliveryOrderViewModel3; the factory
 * runs only when the owner's store lacks one.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.delivery3.DeliveryOrderViewModel3
import app.di4.ViewModelFactory

internal class PaymentViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val viewModelFactory: ViewModelFactory<DeliveryOrderViewModel3>,
) : Function0<DeliveryOrderViewModel3> {
    override fun invoke(): DeliveryOrderViewModel3 {
        return ViewModelProvider(owner, viewModelFactory).get(DeliveryOrderViewModel3::class.java)
    }
}
