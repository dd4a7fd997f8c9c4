/*
 * Decides per call whether to keep an event, given a percentage rate. An out-of-range rate is
 * clamped to 0 or 100 with a user warning, and the SecureRandom is created lazily.
 */
package app.sampling

import logging.Logger
import java.security.SecureRandom

class RateSampler(rate: Float) : Sampler {

    val sampleRate: () -> Float = RateValueSupplier(rate)
    private val random: Lazy<SecureRandom> = lazy(SecureRandomFactory)

    override fun shouldSample(): Boolean {
        var rate = sampleRate()
        when {
            rate < 0f -> {
                Logger.DEFAULT.log(
                    Logger.Level.WARN, Logger.Target.USER,
                    BelowZeroMessage(rate),
                )
                rate = 0f
            }

            rate > 100f -> {
                Logger.DEFAULT.log(
                    Logger.Level.WARN, Logger.Target.USER,
                    AboveHundredMessage(rate),
                )
                rate = 100f
            }
        }

        // No random draw is made at 0 or 100. With a rate of 25, a draw x from [0,1) keeps the
        // event when x*100 <= 25, so about a quarter of calls are kept.
        return when (rate) {
            0f -> false
            100f -> true
            else -> (random.value.nextFloat() * 100) <= rate
        }
    }

    private class RateValueSupplier(private val value: Float) : () -> Float {
        override fun invoke(): Float = value
    }
}
