package agreement;

import j00.b0_2;
import j00.c0_2;
import j00.w_2;

import java.math.BigInteger;

import org.bouncycastle.crypto.BasicAgreement;
import org.bouncycastle.crypto.CipherParameters;

public final class ECDHBasicAgreement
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
        // Keys with different domain parameters are rejected with IllegalStateException before any
        // point arithmetic.
        if (!params.equals(pub.d))
        {
            throw new IllegalStateException("ECDH public key has wrong domain parameters");
        }

        BigInteger hd = privateKey.q;

        // Always perform calculations on the exact curve specified by our private key's parameters
        c10.g_2  P = c10.a_2.a(params.c, pub.q);

        if (P.l())
        {
            throw new IllegalStateException("Infinity is not a valid public key for ECDH");
        }
        BigInteger h = params.y;
        // When h differs from c10.b_2.e, P goes through c10.a_2.f with h, and hd is scaled by hInv
        // modulo params.x.
        if (!h.equals(c10.b_2.e))
        {
            BigInteger hInv;
            // computed once and cached on the domain parameters
            synchronized (params)
            {
                if (params.X == null)
                {
                    params.X = d20.b_2.k(params.x, params.y);
                }
                hInv = params.X;
            }
            P = c10.a_2.f(P, h);
            hd = hInv.multiply(hd).mod(params.x);
        }

        c10.g_2  PmultiplyD = P.m(hd).o();

        if (PmultiplyD.l())
        {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECDH");
        }

        PmultiplyD.b();
        return PmultiplyD.b.t();
    }

    @Override
    public int getFieldSize()
    {
        // Rounds the bit count up to whole bytes: 256 gives 32, 521 gives (521 + 7) / 8 = 66.
        return (privateKey.d.c.k() + 7) / 8;
    }

    @Override
    public void init(CipherParameters key)
    {
        // There is no type check, so a key that is not b0_2 throws ClassCastException. init must
        // come before calculateAgreement.
        this.privateKey = (b0_2)key;
    }
}
