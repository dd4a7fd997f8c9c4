/*
 * Connects the waiting-confirmation custom cancellation-reason dialog to Hilt. It builds on
 * BaseComposeDialogFragment, with its ViewModel bounded by CustomCancellationReasonViewModel. On
 * attach, the Context wrapper is created, then the FragmentComponentManager's component is cast to
 * CustomCancellationReasonInjector. That component receives this object as a
 * WaitingConfirmationCustomCancellationReasonBottomSheetFragment, which is the only subclass type
 * that passes the cast. getContext and the layout inflater both expose the wrapper.
 */
package cancellationreasons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.cancellationreason.BaseComposeDialogFragment;
import app.ui.cancellationreason.CustomCancellationReasonViewModel;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public  abstract class CustomCancellationReasonBase<T extends CustomCancellationReasonViewModel> 
		extends BaseComposeDialogFragment<T> implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so a manager created under componentLock is visible to threads reading without the
	 * lock.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public CustomCancellationReasonBase(
			Class<T> vmClass
			) {
			super(vmClass);
		}

	/**
	 * Routes ViewModel creation through Hilt so this dialog's ViewModel can be injected.
	 */
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}
	
	public ContextWrapper componentContext;
	public boolean disableGetContextFix;
	
	@Override
	public final Context getContext() {
		// With no base context and the fix flag unset, callers get null. The flag only becomes
		// true after a wrapper exists, so the wrapper is returned instead of null only then.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	public final void initComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Captured once from the base context; later attaches do not re-read it.
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initComponentContext();
		// The flag is flipped before the call, so whichever onAttach overload runs second skips
		// injection.
		if (!injected) {
			injected = true;
			((CustomCancellationReasonInjector) generatedComponent()).inject((WaitingConfirmationCustomCancellationReasonBottomSheetFragment) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// An IllegalStateException here means the dialog was reattached to a different activity
		// while keeping its old wrapper.
		Preconditions.checkState(
				componentContext == null ||
						FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		initComponentContext();
		if (!injected) {
			injected = true;
			((CustomCancellationReasonInjector) generatedComponent()).inject((WaitingConfirmationCustomCancellationReasonBottomSheetFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Same as super, but with wrapped Context
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated for the dialog get the wrapper, so lookups through their Context reach
		// this fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public boolean injected = false;
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// The re-check inside the synchronized block prevents two threads from each creating a
		// manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager;
	}
}
