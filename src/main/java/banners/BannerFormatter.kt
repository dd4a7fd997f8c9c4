package banners

/** Formats the edit-prebooking screen's banner; the screen builds its fare banner itself, so no member is needed yet. */
interface BannerFormatter
