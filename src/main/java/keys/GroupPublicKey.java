/*
 * Group key that is also a PublicKey and exposes the public value Y.
 */
package keys;

import java.math.BigInteger;
import java.security.PublicKey;

public interface GroupPublicKey
    extends GroupKey, PublicKey
{
    BigInteger getY();
}
