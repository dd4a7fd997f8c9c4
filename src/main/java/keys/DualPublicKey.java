/*
 * Public key that exposes two component public keys, a first and a second.
 */
package keys;

import java.security.PublicKey;

public interface DualPublicKey
    extends PublicKey
{
    PublicKey getFirstPublicKey();
    PublicKey getSecondPublicKey();
}
