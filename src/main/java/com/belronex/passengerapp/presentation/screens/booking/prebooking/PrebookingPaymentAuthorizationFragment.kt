/*
 * Payment-authorization screen for a prebooking that cannot be dismissed. onCreate loads booking
 * data from the navigation arguments. onCreateView hosts the Compose PrebookingScreen, bound to
 * the same view model. onResume asks for fresh authorization status each time the screen comes
 * back to the foreground. Activity results flow back into the view model: request 555 yields
 * either Google Pay JSON or a failure state, and any other request is passed on with its code and
 * data.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.google.android.gms.wallet.PaymentData
import app.binding.AbstractComposeBinding
import fi.taksitampere.mobile.R
import app.booking.prebooking.PrebookingPaymentAuthorizationFragmentArgs
import app.booking.prebooking.PrebookingPaymentAuthorizationFragmentBase
import prebooking.PrebookingPaymentAuthorizationViewModel
import app.booking.prebooking.PrebookingScreen
import prebooking.PrebookingViewStatus
import app.ui.theme.AppTheme

class PrebookingPaymentAuthorizationFragment :
    PrebookingPaymentAuthorizationFragmentBase<PrebookingPaymentAuthorizationViewModel>(
        PrebookingPaymentAuthorizationViewModel::class.java
    ) {

    /**
     * Always false, so the base treats this screen as not dismissible.
     */
    override fun isDismissible(): Boolean {
        return false
    }

    /** The loader shown while authorizing can't be cancelled. */
    override fun isLoadingCancelable(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            555 -> {
                when (resultCode) {
                    // On cancel, the UI is set to CHANGING_PAYMENT_METHOD_FAILED and
                    // changingPaymentMethod is reset to false.
                    Activity.RESULT_CANCELED -> {
                        viewModel.updateRefreshState(
                            bottomSheetState = PrebookingViewStatus.CHANGING_PAYMENT_METHOD_FAILED
                        )
                        viewModel.changingPaymentMethod = false
                    }

                    // If the data is missing or holds no PaymentData, the result is null and
                    // nothing happens. Otherwise the payment JSON goes to the view model.
                    Activity.RESULT_OK ->
                        data?.let { PaymentData.getFromIntent(it) }?.let {
                            viewModel.setGooglePayResult(
                                it.toJson()
                            )
                        }

                    else -> {}
                }
            }
            else -> {
                // Every request code other than 555 is forwarded with its raw intent, whatever the
                // result code.
                viewModel.listenToPaymentStatus(requestCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: PrebookingPaymentAuthorizationFragmentArgs by navArgs()
        // Runs in onCreate rather than onCreateView, so it happens once per fragment instance, not
        // on each view recreation.
        viewModel.loadBookingData(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by the base is discarded, and the root of this inflated layout
        // replaces it.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<AbstractComposeBinding>(
            inflater,
            R.layout.fragment_prebooking_authorization,
            container,
            false
        )
        // Ties binding updates to the view lifecycle, so they stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.composeView.apply {
            setContent {
                AppTheme {
                    PrebookingScreen(
                        viewModel = viewModel,
                    )
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from another activity, so the status is
        // refreshed after each such round trip.
        viewModel.getUpdatedPaymentAuthorization()
    }
}
