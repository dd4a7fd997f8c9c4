/*
 * Connects the waiting-confirmation cancellation-reason list sheet to Hilt. Its ViewModel type is
 * bounded by CancellationReasonListViewModel. The Context is wrapped lazily, ViewModel creation
 * goes through Hilt's fragment factory, and members are injected once during attach. The lazily
 * built FragmentComponentManager supplies the component, which is cast to
 * CancellationReasonListInjector. That only works if this instance is a
 * WaitingConfirmationCancellationReasonListBottomSheetFragment.
 */
package cancellationreasons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.cancellationreason.CancellationReasonBaseFragment;
import app.ui.cancellationreason.CancellationReasonListViewModel;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class CancellationReasonListBase<T extends CancellationReasonListViewModel> 
       extends CancellationReasonBaseFragment<T> implements GeneratedComponentManagerHolder {
	/**
	 * Volatile, so the manager assigned inside componentLock is seen fully constructed by callers
	 * that skip the lock.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public CancellationReasonListBase(
			Class<T> vmClass
			) {
			super(vmClass);
		}

	/**
	 * Delegates to Hilt so ViewModels requested by this sheet can receive injected constructor
	 * arguments.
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
		// Returns null while detached, unless the fix flag, captured when the wrapper was made, is
		// set, in which case the kept wrapper is returned.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	public final void initComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Both the wrapper and this flag come from the first non-null base context and then
			// stay fixed.
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The wrapper must exist before injection so the component can be located through it.
		initComponentContext();
		// Guards against the second attach overload injecting the same instance again.
		if (!injected) {
			injected = true;
			((CancellationReasonListInjector) generatedComponent()).inject((WaitingConfirmationCancellationReasonListBottomSheetFragment) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rejects a retained instance reattached to a new activity by throwing
		// IllegalStateException, because the existing wrapper points at the old one.
		Preconditions.checkState(
				componentContext == null ||
						FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		initComponentContext();
		if (!injected) {
			injected = true;
			((CancellationReasonListInjector) generatedComponent()).inject((WaitingConfirmationCancellationReasonListBottomSheetFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Same as super, but with wrapped Context
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Gives inflated views a Context through which the fragment's component can be found.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public boolean injected = false;
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Unlocked read first, then a locked re-check, so at most one manager is ever assigned.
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
