/*
 * Group key that is also a PrivateKey and exposes the private value X.
 */
package keys;

import java.math.BigInteger;
import java.security.PrivateKey;

public interface GroupPrivateKey
    extends GroupKey, PrivateKey
{
    BigInteger getX();
}
