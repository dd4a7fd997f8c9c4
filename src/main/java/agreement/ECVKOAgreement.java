package agreement;

import j00.b0_2;
import j00.c0_2;
import j00.w_2;

import java.math.BigInteger;

import org.bouncycastle.crypto.Digest;

public final class ECVKOAgreement
{
    public final Digest digest;
    public b0_2 privateParams;
    public BigInteger ukm;

    public ECVKOAgreement(Digest digest)
    {
        this.digest = digest;
    }

    public byte[] calculateKeyMaterial(j00.b_2 pEphem)
    {
        c0_2 pub = (c0_2)pEphem;

        w_2 params = privateParams.d;
        if (!params.equals(pub.d))
        {
            throw new IllegalStateException("ECVKO public key has wrong domain parameters");
        }

        // ukm must be set before use. It is multiplied into the scalar with params.y and the
        // private key.
        BigInteger hd = this.ukm;

        BigInteger d = params.y.multiply(hd).multiply(privateParams.q).mod(params.x);

        // Always perform calculations on the exact curve specified by our private key's parameters
        c10.g_2  P = c10.a_2.a(params.c, pub.q);

        if (P.l())
        {
            throw new IllegalStateException("Infinity is not a valid public key for ECDHC");
        }

        c10.g_2  PmultiplyD = P.m(d).o();

        if (PmultiplyD.l())
        {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECVKO");
        }
        PmultiplyD.b();
        BigInteger Wux = PmultiplyD.b.t();
        BigInteger Wuy = PmultiplyD.e().t();
        // A 256-bit x gives at most 33 bytes from toByteArray (sign byte included), so 32.
        // Anything longer uses 64.
        int curveSize = (Wux.toByteArray().length > 33) ? 64 : 32;
        int ik = 2 * curveSize;
        byte[] Wu = new byte[ik];

        byte[] Wux_ = d20.b_2.b(curveSize, Wux);
        byte[] Wuy_ = d20.b_2.b(curveSize, Wuy);
        // Both coordinates are copied in reversed byte order, x first and then y, before hashing.
        for (int i = 0; i != curveSize; i++) {
            Wu[i] = Wux_[curveSize - i - 1];
        }

        for (int i = 0; i != curveSize; i++) {
            Wu[curveSize + i] = Wuy_[curveSize - i - 1];
        }

        // The digest instance is shared across calls. doFinal resets it for the next use.
        byte[] Z = new byte[digest.getDigestSize()];
        digest.update(Wu,0,ik);
        digest.doFinal(Z, 0);
        return Z;
    }

}
