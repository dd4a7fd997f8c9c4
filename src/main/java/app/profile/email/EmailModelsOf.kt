package app.profile.email

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import app.model.BannerType
import app.ui.components.ActionButton
import message.MessageContent

/** The e-mail screen's button model given its [label]. */
internal fun PrimaryButtonModel(label: String, isLoading: Boolean, isEnabled: Boolean, onClick: () -> Unit) =
    app.model.PrimaryButtonModel(title = label, isLoading = isLoading, isEnabled = isEnabled, onClick = onClick)

/** The e-mail screen's toolbar: its title and the back button. */
internal fun ToolbarModel(title: String, navigationButton: ActionButton) =
    app.model.ToolbarModel(title = title, toolbarNavigationIconModel = navigationButton)

/** An icon button by its drawable; [tint] is the icon's size. */
internal fun ActionButton(
    @DrawableRes iconRes: Int,
    onClick: (() -> Unit)? = null,
    tint: Dp? = null,
    contentDescription: String? = null,
) = ActionButton(icon = iconRes, iconSize = tint, contentDescription = contentDescription, onClick = onClick)

/** A message cell: its title, the text under it ([body]) and the icon that closes it. */
internal fun MessageContent(title: String, body: String? = null, secondaryAction: ActionButton? = null) =
    MessageContent(title = title, subtitle = body, endIcon = secondaryAction)

/** A banner of [type] showing [message]. */
internal fun BannerModel(message: MessageContent, type: BannerType) =
    app.model.BannerModel(cellModel = message, bannerType = type)
