/*
 * Base activity that lazily builds a view model of the given class from its own store and
 * viewModelFactory. It sets an edge-to-edge window theme before creation and starts observing the
 * view model's dialogs. Permission results are logged and passed on to the last child fragment of
 * the first attached fragment. Subclasses may override computeTheme and the banner hooks, which
 * return null here.
 */
package com.belronex.passengerapp.presentation.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import extensions.logTag
import app.di4.ViewModelFactory
import logging.AppLog
import app.ui2.isDarkModeEnabled

abstract class BaseViewModelActivity<T : BaseViewModel>(
    private val viewModelClass: Class<T>
) : AppCompatActivity() {

    open fun bannerParent(): View? = null

    open fun bannerAnchor(): View? = null

    lateinit var viewModelFactory: ViewModelFactory<T>

    val viewModel: T by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    /**
     * Looks only at the first top-level fragment and returns the last fragment in its child
     * manager. It returns null when either list is empty.
     */
    private fun getTopFragment(): Fragment? {
        return if (supportFragmentManager.fragments.isNotEmpty() == true) {
            supportFragmentManager.fragments[0]?.run {
                childFragmentManager?.run { fragments.lastOrNull() }
            }
        } else {
            null
        }
    }

    /**
     * Lays content out under a transparent status bar. Outside dark mode it adds the
     * light-status-bar flag, which gives the bar dark icons.
     */
    open fun computeTheme() {
        window?.run {
            this.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            this.statusBarColor = Color.TRANSPARENT
            if (!this@BaseViewModelActivity.isDarkModeEnabled()) {
                this.decorView.systemUiVisibility =
                    this.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        computeTheme()
        super.onCreate(savedInstanceState)
        // This is the first read of viewModel, so viewModelFactory must be assigned by now or the
        // lateinit access throws.
        observeDialogs(viewModel, this, this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty arrays skip both the log and the forwarding. Only the first permission name is
        // logged, but the full arrays go to the fragment.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            val permissionDataName = permissions[0]
            AppLog.info(logTag, "Granted data $permissionDataName by request code $requestCode can be handled.")
            getTopFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
                ?: AppLog.warn(
                    logTag,
                    "Unable to forward call to fragment for onRequestPermissionsResult. No fragments found in fragment manager."
                )
        }
    }
}
