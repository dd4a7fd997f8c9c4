/*
 * Extended DH private key; getX is redeclared from DHPrivateKey.
 */
package keys;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPrivateKey;

public interface DhExtendedPrivateKey
    extends DhExtendedKey, DHPrivateKey
{
    @Override
    BigInteger getX();
}
