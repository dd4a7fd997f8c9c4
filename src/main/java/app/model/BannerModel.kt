/*
 * A banner's message content together with the type that classifies it.
 */
package app.model

import message.MessageContent

data class BannerModel(
    val cellModel: MessageContent,
    val bannerType: BannerType
)
