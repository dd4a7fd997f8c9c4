/*
 * Public curve key that adds the point Q to the curve parameters.
 */
package keys;

import java.security.PublicKey;

public interface CurvePublicKey
    extends CurveKey, PublicKey
{
    org.bouncycastle.math.ec.ECPoint getQ();
}
