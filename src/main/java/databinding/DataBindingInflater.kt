package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a data-bound layout through the app's binder mapper (BuiltLayoutsDataBinderMapper). */
object DataBindingInflater {
    /** The binding of layout [layoutId], inflated unattached (the caller sets its root as content or adds it to [parent]). */
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, false)
}
