/*
 * Extended DH public key; getY is redeclared from DHPublicKey.
 */
package keys;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

public interface DhExtendedPublicKey
    extends DhExtendedKey, DHPublicKey
{
    @Override
    BigInteger getY();
}
