/*
 * Binds the add-card flow's add-card fragment to PassengerViewModelFactory; all behaviour comes
 * from AddCardFlowBase.
 */
package com.belronex.passengerapp.presentation.screens.payments

import app.factory.AddCardFlowBase
import app.factory.PassengerViewModelFactory

class AddCardFlowAddCardFragment : AddCardFlowBase <PassengerViewModelFactory>(PassengerViewModelFactory::class.java)
