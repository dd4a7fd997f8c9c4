/*
 * Creates a new SecureRandom on each call and serves as the lazy initializer for the sampler.
 */
package app.sampling

import java.security.SecureRandom

internal object SecureRandomFactory : () -> SecureRandom {
    override fun invoke(): SecureRandom {
        return SecureRandom()
    }
}
