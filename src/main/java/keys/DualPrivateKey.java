/*
 * Private key made of two private keys, which also exposes a public key.
 */
package keys;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface DualPrivateKey
    extends PrivateKey
{
    PublicKey getPublicKey();

    PrivateKey getFirstPrivateKey();
    
    PrivateKey getSecondPrivateKey();
}
