package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.AddressInfoCellModel

/** A ride's address card (date, time, pickup, vias, destination) at the top of its details; empty until loaded. */
@Composable
fun RideItemCard(modifier: Modifier = Modifier, addressInfo: AddressInfoCellModel?) =
    RideItem(modifier = modifier, item = addressInfo ?: AddressInfoCellModel())
