/*
 * Installs a splash controller before normal creation and refreshes the view model each time the
 * screen resumes.
 */
package com.belronex.passengerapp.presentation.screens.launcher

import android.os.Build
import android.os.Bundle

import splash.SplashCondition

import splashscreen.Api31SplashController
import splashscreen.SplashController

import pelmetix.base.TipSummaryViewModel
import pelmetix.base.TipsBaseActivity

class LauncherActivity : TipsBaseActivity<TipSummaryViewModel>() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        (if (Build.VERSION.SDK_INT >= 31) Api31SplashController(this) else SplashController(this)).run {
            install()
            setKeepCondition(SplashCondition(6))
        }
        // Install and keep condition are set before super.onCreate runs the base activity's
        // creation.
        super.onCreate(savedInstanceState)
    }

    public override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
