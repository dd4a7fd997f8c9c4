package app.model

import app.ui.components.MessageContent

/**
 * Both the message content and the banner type are required.
 */
data class BannerModel(
    val cellModel: MessageContent,
    val bannerType: BannerType
)
