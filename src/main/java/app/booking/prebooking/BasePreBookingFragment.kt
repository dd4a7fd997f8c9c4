/*
 * Hosts the pre-booking edit screen as a Compose view and routes payment activity results into
 * view-model coroutines. The view model comes from the activity's ViewModelStore, so it is shared
 * with anything else using that store rather than scoped to this fragment. onCreateView renders
 * EditPrebookingScreen with the subclass's buildModifier. onResume asks the view model for flight
 * info each time the fragment returns to the foreground. onActivityResult either decodes a Google
 * Pay result or confirms another payment result, and both run on the IO dispatcher in the view
 * model's scope.
 */
package app.booking.prebooking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.presentation.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base fragment for handling preBooking UI.
 */
abstract class BasePreBookingFragment<T : EditPrebookingViewModel>(
    clazz: Class<T>
) : BaseFragment<T>(clazz) {

    /**
     * Final, so every subclass keeps back interception enabled.
     */
    final override fun isBackInterceptEnabled(): Boolean = true

    /**
     * Because the store belongs to the activity, the view model outlives this fragment's view and
     * is cleared only with the activity.
     */
    final override fun obtainViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    /**
     * Subclasses override this to change the modifier handed to EditPrebookingScreen; the default
     * is the empty Modifier.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    open fun buildModifier(): Modifier = Modifier

    /**
     * The screen's layout changed; subclasses react (the booking flow's edit screen dismisses the
     * shared booking). The screen's composition no longer calls it on every pass: that reset the
     * booking screen underneath while the edit screen showed.
     */
    open fun onLayoutChanged() = Unit

    /**
     * Hook with an empty default; nothing in this class calls it.
     */
    open fun onViewModelReady() {
        // does nothing by default
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay payment data result
            555 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.let {
                            // getFromIntent returns null when the intent holds no payment data;
                            // then nothing is launched and the action bar keeps its loading state.
                            val paymentData = PaymentData.getFromIntent(it)
                            paymentData?.let {
                                val viewModel = this@BasePreBookingFragment.viewModel
                                // The JSON is produced on the main thread before launching, so the
                                // coroutine only carries the string.
                                val json = it.toJson()
                                // viewModelScope ties this work to the shared view model, so
                                // destroying this fragment alone does not cancel it.
                                viewModel.viewModelScope.launch(
                                    context = Dispatchers.IO,
                                    block = {
                                        googlePayResultCoroutine(
                                            viewModel = viewModel,
                                            googlePayToken = json
                                        )
                                    }
                                )
                            }
                        }
                    }
                    // Copies the current action-bar state with isLoading false; if no state has
                    // been set yet, value is null and null is posted.
                    Activity.RESULT_CANCELED -> {
                        viewModel.actionBarLiveData.postValue(
                            viewModel
                                .actionBarLiveData.value?.copy(
                                    isLoading = false
                                )
                        )
                    }
                }
            }
            else -> {
                // Loading is shown before the confirmation starts. PaymentUpdateErrorHandler later
                // receives the job's completion, with a null cause when it finished normally.
                viewModel.actionBarLiveData.postValue(
                    viewModel
                        .actionBarLiveData.value?.copy(
                            isLoading = true
                        )
                )
                val viewModel = this@BasePreBookingFragment.viewModel
                viewModel.viewModelScope.launch(
                    context = Dispatchers.IO,
                    block = {
                        ConfirmPaymentResultCoroutine2(
                            viewModel = viewModel,
                            resultCode = requestCode,
                            data = data
                        )()
                    }
                ).invokeOnCompletion(
                    PaymentUpdateErrorHandler(
                        viewModel = viewModel
                    )
                )
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the super call is ignored; only the ComposeView built below is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val toRender = ComposeView(requireContext())
        return toRender.apply {
            setContent {
                EditPrebookingScreen(
                    viewModel = viewModel,
                    modifier = buildModifier(),
                )
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onFlightInfoAction()
    }
}
