package tips

import app.common.flow.TipLoader

/**
 * A yes/no check loaded on demand (e.g. whether the push notification prompt should be shown),
 * under the name the ride tracking base takes it by.
 */
typealias DefaultTipLoader = TipLoader<Boolean>
