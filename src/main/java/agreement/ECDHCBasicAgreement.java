/*
 * Computes cofactor Diffie-Hellman on an elliptic curve: the private scalar is first multiplied by
 * the cofactor h modulo n, then applied to the peer's validated public point, and the affine
 * x-coordinate of the result is returned. init must store the private key before
 * calculateAgreement or getFieldSize is called.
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

public final class ECDHCBasicAgreement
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
        if (!params.equals(pub.getParameters()))
        {
            throw new IllegalStateException("ECDHC public key has wrong domain parameters");
        }

        BigInteger hd = privateKey.getD();

        // Unlike the plain variant, h is not cancelled, so the result is h·d·P; with h = 1 this
        // reduces to d·P, and a peer point of small order gives infinity, which is rejected below.
        BigInteger d = params.getH().multiply(hd).mod(params.getN());

        // Always perform calculations on the exact curve specified by our private key's parameters
        ECPoint P = ECAlgorithms.cleanPoint(params.getCurve(), pub.getQ());

        if (P.isInfinity())
        {
            throw new IllegalStateException("Infinity is not a valid public key for ECDHC");
        }

        ECPoint PmultiplyD = P.multiply(d).normalize();

        if (PmultiplyD.isInfinity())
        {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECDHC");
        }

        return PmultiplyD.getAffineXCoord().toBigInteger();
    }

    @Override
    public int getFieldSize()
    {
        return (privateKey.getParameters().getCurve().getFieldSize() + 7) / 8;
    }

    @Override
    public void init(CipherParameters key)
    {
        this.privateKey = (ECPrivateKeyParameters)key;
    }
}
