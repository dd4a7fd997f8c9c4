/*
 * Binds CaltaRixBaseFragment to CaltaRixViewModel with no behaviour of its own.
 */
package com.belronex.passengerapp.presentation.screens.booking.caltarix

import app.caltarix.CaltaRixBaseFragment
import app.caltarix.CaltaRixViewModel

class OfferCaltaRixFragment : CaltaRixBaseFragment<CaltaRixViewModel>(CaltaRixViewModel::class.java)
