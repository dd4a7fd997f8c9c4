/*
 * Resolves the remaining banner on the IO dispatcher, then posts it to bannerLiveData.
 */
package app.pickup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PickupViewModel.updateBannerCoroutine() {
    bannerLiveData.postValue(withContext(Dispatchers.IO) { resolveOtherBanners() })
}
