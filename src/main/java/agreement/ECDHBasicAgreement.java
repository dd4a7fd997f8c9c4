/*
 * Computes an elliptic-curve Diffie-Hellman shared value: init stores the local private key, and
 * calculateAgreement multiplies the peer's public point by it and returns the affine x-coordinate,
 * after checking that both keys use equal domain parameters and rejecting infinity. init must run
 * before calculateAgreement or getFieldSize, since both read privateKey.
 */
package agreement;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

import org.bouncycastle.crypto.BasicAgreement;
import org.bouncycastle.crypto.CipherParameters;

public final class ECDHBasicAgreement
        implements BasicAgreement
{
    public ECPrivateKeyParameters privateKey;

    @Override
    public BigInteger calculateAgreement(
            CipherParameters
            pubKey)
    {
        ECPublicKeyParameters pub = (ECPublicKeyParameters)pubKey;

        ECDomainParameters params = privateKey.getParameters();
        // The check uses equals, so a peer key on another curve or with another base point fails
        // here before any point arithmetic.
        if (!params.equals(pub.getParameters()))
        {
            throw new IllegalStateException("ECDH public key has wrong domain parameters");
        }

        BigInteger hd = privateKey.getD();

        // Always perform calculations on the exact curve specified by our private key's parameters
        ECPoint P = ECAlgorithms.cleanPoint(params.getCurve(), pub.getQ());

        if (P.isInfinity())
        {
            throw new IllegalStateException("Infinity is not a valid public key for ECDH");
        }
        BigInteger h = params.getH();
        // When h differs from one, P is multiplied by h, and hd is scaled by hInv modulo n.
        if (!h.equals(BigInteger.ONE))
        {
            BigInteger hInv;
            // computed once and cached on the domain parameters
            hInv = params.getHInv();
            P = ECAlgorithms.referenceMultiply(P, h);
            hd = hInv.multiply(hd).mod(params.getN());
        }

        ECPoint PmultiplyD = P.multiply(hd).normalize();

        if (PmultiplyD.isInfinity())
        {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECDH");
        }

        return PmultiplyD.getAffineXCoord().toBigInteger();
    }

    @Override
    public int getFieldSize()
    {
        // This is the field element's length in bytes, rounded up: a 256-bit field gives (256+7)/8
        // = 32, and a 521-bit field gives 66.
        return (privateKey.getParameters().getCurve().getFieldSize() + 7) / 8;
    }

    @Override
    public void init(CipherParameters key)
    {
        this.privateKey = (ECPrivateKeyParameters)key;
    }
}
