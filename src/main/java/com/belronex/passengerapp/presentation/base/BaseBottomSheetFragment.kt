/*
 * Base bottom sheet that lazily gets a view model of the given class and wires its LiveData events
 * to the UI. The view model comes from resolveViewModelStore() through viewModelFactory, so the
 * factory must be assigned before viewModel is first read, which onCreateView does. onCreateView
 * builds the loading dialog and reacts to loader events. onViewCreated then binds dialogs and
 * messages to the view lifecycle.
 */
package com.belronex.passengerapp.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.di4.ViewModelFactory
import ui.feedback.LoadingDialog

abstract class BaseBottomSheetFragment<T : BaseViewModel>(
    private val viewModelClass: Class<T>
) : BottomSheetDialogFragment() {

    lateinit var loadingDialog: LoadingDialog
    lateinit var viewModelFactory: ViewModelFactory<T>
    /**
     * Overriding resolveViewModelStore lets a subclass share a view model held by another store.
     * The store is read only once, on first access.
     */
    private val viewModelLazy = lazy { ViewModelProvider(resolveViewModelStore(), viewModelFactory).get(viewModelClass) }
    val viewModel: T get() = viewModelLazy.value

    open fun resolveViewModelStore(): ViewModelStore = viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        loadingDialog = LoadingDialog(context)
        viewModel.loaderEvent.observe(viewLifecycleOwner) { event ->
            val loaderInput = event.getContentIfNotHandled()
            loaderInput?.run {
                loadingDialog.onCancel = viewModel::requestDismiss
                loadingDialog.setMessage(message, messageResId)
                when (loaderInput) {
                    is PaymentMethodSelectAction -> loadingDialog.dialog?.dismiss()
                    else -> if (loadingDialog.onCancel != null) loadingDialog.dialog?.show()
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDialogs(viewModel, context, viewLifecycleOwner)
        observeMessages(viewModel, context, viewLifecycleOwner)
    }
}
