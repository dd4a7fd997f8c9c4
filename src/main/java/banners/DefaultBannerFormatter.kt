package banners

/** The plain banner formatter the edit-prebooking view model is built with. */
class DefaultBannerFormatter : BannerFormatter
