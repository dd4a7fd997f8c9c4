/*
 * Binds the payment methods flow layout, a LinearLayout root with one fragment container that is
 * cast only to check its type. The NavHostFlowBindingBase parent holds a FlowViewModel for
 * callers, but nothing here reads it. The only state is dirtyFlags: invalidateAll sets it to 2 and
 * requests a rebind, and executeBindings returns it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

import androidx.databinding.DataBindingComponent;

public final class ActivityManagePaymentMethodsBinding extends NavHostFlowBindingBase {

    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.activity_manage_payment_methods_flow_nav_host, 1);
    }

    public long dirtyFlags = -1L;

    public ActivityManagePaymentMethodsBinding(DataBindingComponent bindingComponent, View root) {
        super(
                bindingComponent,
                root
        );
        // The array has two slots: the root LinearLayout at 0 and the nav host at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIndices);
        // Only type-checked; no field holds this view
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Required by the base class; the layout has nothing to bind.
     */
    @Override
    public void bindViews() {
        // Nothing
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value only marks the binding as pending; 2 is the value used here.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
