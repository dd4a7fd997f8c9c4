package pairing.finalization

import android.graphics.drawable.Drawable
import app.payment.methods2.PaymentMethodItemModel
import app.ui2.getDrawableFromApplication
import fi.taksitampere.mobile.R

/** Returns the `ic_arrow_down` drawable when the cell model has a click action, else null. */
internal class ArrowDownDrawableMapper(private val viewModel: PairingFinalizationViewModelImpl) : Function1<PaymentMethodItemModel?, Drawable?> {
    override fun invoke(p1: PaymentMethodItemModel?): Drawable? {
        // Only the presence of a click action matters; the name selectedId notwithstanding, no id
        // is read.
        val selectedId = p1?.cellModel?.onClick
        return if (selectedId != null) {
            viewModel.getDrawableFromApplication(R.drawable.ic_arrow_down)
        } else {
            // Null input or a missing click action both yield no arrow.
            null
        }
    }
}
