/*
 * Supplies a tooltip's content through LiveData and ends the tooltip through a single onFinished
 * callback. Subclasses provide the title and text, and may provide an icon. populateState copies
 * these into the LiveData and builds an OK button. That button and requestDismiss both invoke
 * onFinished.
 */
package app.passenger.ui

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.MutableLiveData
import app.booking.navigation.OnFeesDismissedReference
import app.ui.components.ActionButton
import app.model.PrimaryButtonModel
import app.ui2.getAppString
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fi.taksitampere.mobile.R

/**
 * Base view model for a tooltip dialog.
 *
 * @param application Android application instance.
 * @param onFinished Invoked when the tooltip is dismissed.
 */
abstract class TooltipViewModel(
    application: Application,
    onFinished: OnFeesDismissedReference,
) : BaseViewModel(application) {
    /**
     * Held as a plain function so the OK button and requestDismiss share one callback.
     */
    private val onFinished: () -> Unit = onFinished
    val title: MutableLiveData<String> = MutableLiveData()
    abstract fun provideTitle(): String
    val icon: MutableLiveData<ActionButton> = MutableLiveData()
    open fun provideIcon(): ActionButton? = null
    val textValue: MutableLiveData<AnnotatedString> = MutableLiveData()
    abstract fun provideTextValue(): AnnotatedString
    val actionButton: MutableLiveData<PrimaryButtonModel> = MutableLiveData()

    final override fun requestDismiss() {
        onFinished()
    }

    /**
     * postValue lets this be called from any thread, but observers only see the values later on
     * the main thread. Each call runs the provide functions again and rebuilds the button.
     */
    fun populateState() {
        title.postValue(provideTitle())
        icon.postValue(provideIcon())
        textValue.postValue(provideTextValue())
        actionButton.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.generic_menu_ok),
                onClick = {
                    onFinished()
                }
            )
        )
    }
}
