package app.update

import com.belronex.core.data.model.application.AppVersionSupportCheckResponse
import j20.a0_2
import l20.f_2
import l20.t_2

/**
 * All three values are sent as query parameters on the support-check request.
 */
interface AppVersionSupportApi {
    @f_2("v1/public/configurations/app-version/support-check")
    suspend fun fetchSupportCheck(
        @t_2("bookingChannelId") bookingChannelId: String,
        @t_2("platform") osName: String,
        @t_2("appProductVersion") currentVersion: String,
    ): a0_2<AppVersionSupportCheckResponse?>
}
