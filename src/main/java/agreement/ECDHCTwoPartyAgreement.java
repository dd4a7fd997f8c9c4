package agreement;

import j00.u_2;
import j00.v_2;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

/**
 * keyPair must be set before use. Its c half is agreed with the other party's c, and its d half
 * with their d.
 */
public final class ECDHCTwoPartyAgreement
{
    public u_2 keyPair;


    /**
     * Calculate the shared secret in the two party side.
     *
     * @param otherPublicKey
     *            the otherPublicKey.
     * @return the calculated shared secret.
     */
    public byte[] calculateSharedSecret(CipherParameters otherPublicKey)
    {
        v_2 oKeyPair = (v_2)otherPublicKey;

        BigInteger[] sharedSecrets = new BigInteger[2];

        ECDHCBasicAgreement eagree = new ECDHCBasicAgreement();
        eagree.init(keyPair.c);
        sharedSecrets[0] = eagree.calculateAgreement(oKeyPair.c);

        eagree = new ECDHCBasicAgreement();
        eagree.init(keyPair.d);
        sharedSecrets[1] = eagree.calculateAgreement(oKeyPair.d);


        int fieldSize = (keyPair.c.d.c.k() + 7) / 8;
        byte[] sharedSecretKey = new byte[fieldSize * 2];

        // The d-pair secret fills the first fieldSize bytes and the c-pair secret the second;
        // swapping them changes the key. 32-byte fields give 64 bytes.
        d20.b_2.a(sharedSecretKey, 0, fieldSize, sharedSecrets[1]);
        d20.b_2.a(sharedSecretKey, fieldSize, fieldSize, sharedSecrets[0]);

        return sharedSecretKey;
    }
}
