package util.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates [layoutRes] into its data binding without attaching it to [container].
 */
fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutRes: Int, container: ViewGroup?): T =
    DataBindingUtil.inflate(inflater, layoutRes, container, false)
