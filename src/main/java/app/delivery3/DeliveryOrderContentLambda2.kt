/*
 * Holds the seven models the delivery order screen shows, plus the caller's change flags, and on
 * each invocation calls DeliveryOrderLayout with them and the given composer.
 */
package app.delivery3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.payment.methods2.PaymentMethodItemModel

// Re-runs the delivery order content when its scope is recomposed.
class DeliveryOrderContentLambda2(
    private val pickupForm: InputFieldModel,
    private val destinationForm: InputFieldModel,
    private val nameForm: InputFieldModel,
    private val fareText: InputFieldModel,
    private val paymentMethod: PaymentMethodItemModel,
    private val scheduleState: DeliveryScheduleModel,
    private val submitButton: PrimaryButtonModel,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        {
            // The incoming changed argument is ignored. The captured changedFlags go through
            // updateChangedFlags with the lowest bit set, which the Compose runtime reads as a
            // request to recompose without skipping.
            DeliveryOrderLayout(
                pickupForm,
                destinationForm,
                nameForm,
                fareText,
                paymentMethod,
                scheduleState,
                submitButton,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
        }()
    }
}
