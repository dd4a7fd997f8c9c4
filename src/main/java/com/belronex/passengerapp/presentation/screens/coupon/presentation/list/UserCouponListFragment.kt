/*
 * Shows the user's coupon list as a Compose screen driven by the fragment's view model, loading
 * coupons once when the view is created and refreshing them on each resume.
 */
package com.belronex.passengerapp.presentation.screens.coupon.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import couponlist.UserCouponListViewModel
import couponlist.ViewModelFragment
import couponlistui.UserCouponListScreen

class UserCouponListFragment : ViewModelFragment<UserCouponListViewModel>(UserCouponListViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                UserCouponListScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCoupons()
    }

    override fun onResume() {
        super.onResume()
        // On first display onResume follows onViewCreated, so loadCoupons and then refreshCoupons
        // both run; later resumes, such as returning to this screen, run only the refresh.
        viewModel.refreshCoupons()
    }
}
