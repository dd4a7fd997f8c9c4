/*
 * Collects the view model's LiveData streams into Compose state and passes them to a private
 * layout that draws a toolbar frame, a scrolling booking-details block and a pair of action
 * buttons. Each stream starts from a fixed initial value, so the first frame draws before any
 * LiveData emits. The three boolean streams reach AppToolbar under different names: loadingState
 * drives showToolbar, idleState drives showBackButton and errorState drives showTitle.
 */
package app.history.prebook

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.runtime.livedata.observeAsState
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.components.ActionButtons
import app.ui.components.AppToolbar
import app.ui.components.PaymentMethodDetails
import app.ui.theme.AppTheme
import app.ui.theme.ButtonsTopPadding
import app.ui.theme.ContentPadding
import app.ui.theme.ContentTopPadding
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import bookingdetails.BookingDetailsModel

@Composable
fun SelriTecDetailsScreen(
    viewModel: PrebookDetailsViewModel,
) {
    // observeAsState subscribes for as long as this composable stays in composition and recomposes
    // it on each new value.
    val isLoading by viewModel.loadingState.observeAsState(initial = false)
    val idle by viewModel.idleState.observeAsState(initial = false)
    val error by viewModel.errorState.observeAsState(initial = false)
    val uiState by viewModel.state.observeAsState(initial = ToolbarModel())
    val bookingDetails by viewModel.statusLiveData.observeAsState(initial = BookingDetailsModel())
    // Until the view model emits, both buttons are placeholders with an empty label and a click
    // that does nothing.
    val primaryButton by viewModel.primaryButton.observeAsState(
        initial = PrimaryButtonModel(
            "",
            onClick = {}
        )
    )
    val secondaryButton by viewModel.secondaryButton.observeAsState(
        initial = PrimaryButtonModel(
            "",
            onClick = {}
        )
    )

    // AppTheme wraps the whole content, so the toolbar, details and buttons all read the same
    // theme values.
    AppTheme {
        PrebookingDetailsContent(
            isLoading,
            idle,
            error,
            uiState,
            bookingDetails,
            primaryButton,
            secondaryButton
        )
    }
}

@Composable
private fun PrebookingDetailsContent(
    isLoading: Boolean,
    idle: Boolean,
    error: Boolean,
    uiState: ToolbarModel,
    bookingDetails: BookingDetailsModel,
    primaryButton: PrimaryButtonModel,
    secondaryButton: PrimaryButtonModel,
) {
    AppToolbar(
        content = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ContentPadding,
                        top = ContentTopPadding,
                        end = ContentPadding,
                        bottom = ContentPadding,
                    ),
            ) {
                // The pickup reference belongs to the action buttons, and the details block is
                // anchored above it.
                val (details, pickup) = createRefs()

                // Details fill the space above the buttons and scroll when they overflow
                PaymentMethodDetails(
                    modifier = Modifier
                        .constrainAs(details) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(pickup.top)
                            // fillToConstraints makes the height equal to the gap between the
                            // parent top and the buttons' top; without it, the height would follow
                            // the content instead of that gap, and the scroll below would have no
                            // bound.
                            height = Dimension.fillToConstraints
                        }
                        .verticalScroll(rememberScrollState()),
                    model = bookingDetails
                )

                // The top padding comes before constrainAs, so the gap counts as part of the
                // button block's height and pushes the details' bottom edge up by
                // ButtonsTopPadding.
                ActionButtons(
                    Modifier
                        .padding(top = ButtonsTopPadding)
                        .constrainAs(pickup) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // The buttons have no top link, so they keep their own height at the
                            // bottom and the details take whatever space is left above them.
                            bottom.linkTo(parent.bottom)
                        },
                    primaryButton, secondaryButton
                )
            }
        },
        showToolbar = isLoading,
        showBackButton = idle,
        showTitle = error,
        uiState = uiState,
    )
}
