/*
 * Reads the navigation arguments and asks the view model to load vehicles for the fleet they
 * carry.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.garsadex

import android.os.Bundle

import androidx.fragment.app.Fragment

import selritec.HistoryEditPrebookingBaseFragment
import selritec.HistoryEditPrebookingVehicleListFragmentArgs
import selritec.HistoryEditPrebookingVehicleListViewModel

import kotlin.jvm.functions.Function0

import navigation.LazyArguments

class HistoryEditPrebookingVehicleListFragment : HistoryEditPrebookingBaseFragment<HistoryEditPrebookingVehicleListViewModel>(HistoryEditPrebookingVehicleListViewModel::class.java) {

    override fun bindArguments() {
        val args = LazyArguments(HistoryEditPrebookingVehicleListFragmentArgs::class, ArgumentsProvider(this)).value
        // Argument lookup happens here, so a fragment created without arguments fails in
        // bindArguments, not at construction.
        requireViewModel().loadVehicles(args.fleetId)
    }

    /**
     * Supplies the bundle only when asked, and throws IllegalStateException when the fragment has
     * no arguments.
     */
    private class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
