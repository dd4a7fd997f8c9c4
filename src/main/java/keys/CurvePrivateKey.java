/*
 * Private curve key that adds the secret scalar D to the curve parameters.
 */
package keys;

import java.math.BigInteger;
import java.security.PrivateKey;

public interface CurvePrivateKey
    extends CurveKey, PrivateKey
{
    BigInteger getD();
}
