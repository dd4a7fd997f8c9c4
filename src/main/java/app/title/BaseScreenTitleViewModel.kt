package app.title

import android.app.Application
import androidx.annotation.ColorRes
import com.belronex.passengerapp.presentation.base.BaseViewModel

/**
 * A screen with a title bar: the subclass gives the title, subtitle and title colour; closing the
 * screen runs [onDismissed] (e.g. reports the questions flow as dismissed).
 */
abstract class BaseScreenTitleViewModel(
    application: Application,
    private val onDismissed: () -> Unit,
) : BaseViewModel(application) {

    abstract fun getTitle(): String

    abstract fun getSubtitle(): String

    @ColorRes
    abstract fun getTitleColorRes(): Int

    override fun requestDismiss() {
        onDismissed()
    }
}
