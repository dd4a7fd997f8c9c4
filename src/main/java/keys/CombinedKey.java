/*
 * A single Key that exposes both a public key and a private key.
 */
package keys;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface CombinedKey
    extends Key
{
    PublicKey getPublicKey();

    PrivateKey getPrivateKey();
}
