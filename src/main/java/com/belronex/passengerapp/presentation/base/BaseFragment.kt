/*
 * Base for screen fragments bound to a view model of type T, wiring its loader, dialog, message
 * and tracking events to on-screen feedback. onAttach creates the banner dialog. onCreateView
 * creates the loading dialog and starts observing loader events. onViewCreated adds the dialog,
 * message and banner observers, and onActivityCreated registers back handling for subclasses that
 * opt in. Open hooks let subclasses choose the snackbar host, the view model store, back handling
 * and whether the loader can be cancelled. The defaults single out a few concrete screens by type.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import booking.model.BottomSheetState
import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment
import app.core.OneShotEvent
import app.di4.ViewModelFactory
import app.dialogs.DialogEventBase
import feedback.BannerDialog
import ui.feedback.LoadingDialog
import javax.inject.Inject

abstract class BaseFragment<T : BaseViewModel>(
    private val viewModelClass: Class<T>,
) : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<T>

    val viewModel: T by lazy {
        // The view model is read lazily, and viewModelFactory must already be injected or the
        // lateinit access throws. The store comes from obtainViewModelStore, so an override
        // decides which scope owns and shares the instance.
        ViewModelProvider(obtainViewModelStore(), viewModelFactory)[viewModelClass]
    }

    /**
     * This is read again on every banner event and assigned to the banner dialog's snackbarView.
     * It is null unless a subclass overrides it, and getSnackbarAnchor works the same way for
     * anchorView.
     */
    open fun getSnackbarView(): View? {
        return null
    }

    open fun getSnackbarAnchor(): View? {
        return null
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)

        bannerDialog = BannerDialog(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The callback is registered only when the subclass opts in, which by default is just
        // UserPaymentMethodListFragment. It is tied to the view lifecycle, so the dispatcher drops
        // it when the view is destroyed. Because it is created enabled, it consumes every back
        // press while registered and routes it to handleBackPress.
        if (isBackInterceptEnabled()) {
            requireActivity().onBackPressedDispatcher
                .addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            this@BaseFragment.handleBackPress()
                        }
                    },
                )
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeDialogs(viewModel, context, viewLifecycleOwner)
        observeMessages(viewModel, context, viewLifecycleOwner)
        viewModel.trackingEvent.observe(viewLifecycleOwner, BannerObserver())
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        loadingDialog = LoadingDialog(context)

        viewModel.loaderEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Cancel is wired to requestDismiss unless isLoadingCancelable returns false. In
                // that case onCancel is cleared for this event.
                loadingDialog.onCancel = if (isLoadingCancelable()) viewModel::requestDismiss else null

                loadingDialog.setMessage(it.message, it.messageResId)

                // A PaymentMethodSelectAction hides the loader; every other action shows it.
                if (it is PaymentMethodSelectAction) {
                    loadingDialog.dialog?.dismiss()
                } else {
                    loadingDialog.dialog?.show()
                }
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun isBackInterceptEnabled(): Boolean {
        return this is UserPaymentMethodListFragment
    }

    protected open fun getSoftInputMode(): Int? {
        return activity?.window?.attributes?.softInputMode
    }

    protected open fun isDismissible(): Boolean {
        // This returns false only for PaymentAuthorizationConfirmationFragment. Every other
        // subclass counts as dismissible unless it overrides this.
        return this !is PaymentAuthorizationConfirmationFragment
    }

    protected open fun isBannerBehaviorEnabled(): Boolean {
        return false
    }

    protected open fun onSlideProgress(v: Float) {
        // no-op
    }

    protected open fun getSizeMode(): BottomSheetState {
        return BottomSheetState.WRAP
    }

    protected open fun handleBackPress() {
        viewModel.requestDismiss()
    }

    open fun isLoadingCancelable(): Boolean {
        // This returns false only for PrebookingPaymentAuthorizationFragment, which leaves the
        // loader's onCancel null on that screen.
        return this !is PrebookingPaymentAuthorizationFragment
    }

    override fun onDestroyView() {
        // The banner is dismissed before super so a banner shown for this screen does not remain
        // after its view is torn down.
        bannerDialog.snackbar?.dismiss()

        super.onDestroyView()
    }

    protected open fun obtainViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    private lateinit var loadingDialog: LoadingDialog

    private lateinit var bannerDialog: BannerDialog

    private inner class BannerObserver : Observer<Any?> {
        /**
         * Each value must be a OneShotEvent, and when its content comes back null nothing is
         * shown. The snackbar view and anchor are fetched again for each event so overrides can
         * vary them. Every field of the event is then copied onto the one shared banner dialog
         * before show, replacing the previous event's settings.
         */
        override fun onChanged(t: Any?) {
            ((t as OneShotEvent<*>).getContentIfNotHandled() as DialogEventBase?)?.let { data ->
                bannerDialog.snackbarView = getSnackbarView()
                bannerDialog.anchorView = getSnackbarAnchor()

                bannerDialog.apply {
                    length = data.length
                    dismissible = data.dismissible

                    messageRes = data.messageRes
                    message = data.message
                    actionRes = data.titleRes
                    actionText = data.title
                    positiveAction = data.positiveAction
                    negativeAction = data.negativeAction
                    onResult = data.onResult
                }

                bannerDialog.show()
            }
        }
    }
}
