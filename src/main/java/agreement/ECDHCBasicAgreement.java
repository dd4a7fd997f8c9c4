package agreement;

import j00.b0_2;
import j00.c0_2;
import j00.w_2;

import java.math.BigInteger;

import org.bouncycastle.crypto.BasicAgreement;
import org.bouncycastle.crypto.CipherParameters;

public final class ECDHCBasicAgreement
        implements BasicAgreement
{
    public b0_2 privateKey;

    @Override
    public BigInteger calculateAgreement(
            CipherParameters
            pubKey)
    {
        c0_2 pub = (c0_2)pubKey;

        w_2 params = privateKey.d;
        // Mismatched domain parameters fail fast with IllegalStateException.
        if (!params.equals(pub.d))
        {
            throw new IllegalStateException("ECDHC public key has wrong domain parameters");
        }

        BigInteger hd = privateKey.q;

        // The private scalar is multiplied by params.y up front, so no separate cofactor step
        // follows the point check.
        BigInteger d = params.y.multiply(hd).mod(params.x);

        // Always perform calculations on the exact curve specified by our private key's parameters
        c10.g_2  P = c10.a_2.a(params.c, pub.q);

        if (P.l())
        {
            throw new IllegalStateException("Infinity is not a valid public key for ECDHC");
        }

        c10.g_2  PmultiplyD = P.m(d).o();

        if (PmultiplyD.l())
        {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECDHC");
        }

        PmultiplyD.b();
        return PmultiplyD.b.t();
    }

    @Override
    public int getFieldSize()
    {
        // Bytes for one coordinate, rounded up: 521 bits give (521 + 7) / 8 = 66.
        return (privateKey.d.c.k() + 7) / 8;
    }

    @Override
    public void init(CipherParameters key)
    {
        this.privateKey = (b0_2)key;
    }
}
