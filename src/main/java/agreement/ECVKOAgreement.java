/*
 * Derives key material from an elliptic-curve agreement: the private scalar is combined with the
 * cofactor h and ukm modulo n, applied to the peer's public point, and the resulting point's
 * coordinates are written little-endian and hashed with the supplied digest. privateParams and ukm
 * must be set before calculateKeyMaterial is called.
 */
package agreement;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;

import org.bouncycastle.crypto.Digest;

public final class ECVKOAgreement
{
    public final Digest digest;
    public ECPrivateKeyParameters privateParams;
    public BigInteger ukm;

    public ECVKOAgreement(Digest digest)
    {
        this.digest = digest;
    }

    public byte[] calculateKeyMaterial(org.bouncycastle.crypto.params.AsymmetricKeyParameter pEphem)
    {
        ECPublicKeyParameters pub = (ECPublicKeyParameters)pEphem;

        ECDomainParameters params = privateParams.getParameters();
        if (!params.equals(pub.getParameters()))
        {
            throw new IllegalStateException("ECVKO public key has wrong domain parameters");
        }

        BigInteger hd = this.ukm;

        // d = h·ukm·privateD mod n; for example, with h = 1 and ukm = 1 it is just the private
        // scalar.
        BigInteger d = params.getH().multiply(hd).multiply(privateParams.getD()).mod(params.getN());

        // Always perform calculations on the exact curve specified by our private key's parameters
        ECPoint P = ECAlgorithms.cleanPoint(params.getCurve(), pub.getQ());

        if (P.isInfinity())
        {
            throw new IllegalStateException("Infinity is not a valid public key for ECDHC");
        }

        ECPoint PmultiplyD = P.multiply(d).normalize();

        if (PmultiplyD.isInfinity())
        {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECVKO");
        }
        BigInteger Wux = PmultiplyD.getAffineXCoord().toBigInteger();
        BigInteger Wuy = PmultiplyD.getAffineYCoord().toBigInteger();
        // toByteArray adds a sign byte when the top bit is set, so a 256-bit x gives 32 or 33
        // bytes and selects 32, while a full-width 512-bit x gives 64 or 65 bytes and selects 64.
        int curveSize = (Wux.toByteArray().length > 33) ? 64 : 32;
        int ik = 2 * curveSize;
        byte[] Wu = new byte[ik];

        byte[] Wux_ = BigIntegers.asUnsignedByteArray(curveSize, Wux);
        byte[] Wuy_ = BigIntegers.asUnsignedByteArray(curveSize, Wuy);
        // Both coordinates are written in reversed byte order, x in the first half of Wu and y in
        // the second.
        for (int i = 0; i != curveSize; i++) {
            Wu[i] = Wux_[curveSize - i - 1];
        }

        for (int i = 0; i != curveSize; i++) {
            Wu[curveSize + i] = Wuy_[curveSize - i - 1];
        }

        byte[] Z = new byte[digest.getDigestSize()];
        digest.update(Wu,0,ik);
        digest.doFinal(Z, 0);
        return Z;
    }

}
