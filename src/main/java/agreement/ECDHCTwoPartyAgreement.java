/*
 * Derives a combined secret from two cofactor Diffie-Hellman agreements, one between the static
 * keys and one between the ephemeral keys, and concatenates them into one byte array. keyPair must
 * be assigned before calculateSharedSecret is called.
 */
package agreement;

import org.bouncycastle.crypto.params.ECDHUPrivateParameters;
import org.bouncycastle.crypto.params.ECDHUPublicParameters;

import java.math.BigInteger;

import org.bouncycastle.util.BigIntegers;

import org.bouncycastle.crypto.CipherParameters;

public final class ECDHCTwoPartyAgreement
{
    public ECDHUPrivateParameters keyPair;


    /**
     * Calculate the shared secret in the two party side.
     *
     * @param otherPublicKey
     *            the otherPublicKey.
     * @return the calculated shared secret.
     */
    public byte[] calculateSharedSecret(CipherParameters otherPublicKey)
    {
        ECDHUPublicParameters oKeyPair = (ECDHUPublicParameters)otherPublicKey;

        BigInteger[] sharedSecrets = new BigInteger[2];

        ECDHCBasicAgreement eagree = new ECDHCBasicAgreement();
        eagree.init(keyPair.getStaticPrivateKey());
        sharedSecrets[0] = eagree.calculateAgreement(oKeyPair.getStaticPublicKey());

        eagree = new ECDHCBasicAgreement();
        eagree.init(keyPair.getEphemeralPrivateKey());
        sharedSecrets[1] = eagree.calculateAgreement(oKeyPair.getEphemeralPublicKey());


        // Each part is padded to the field byte length of the static key's curve, so a 256-bit
        // curve gives 32 bytes each and 64 in total, with the ephemeral result first and the
        // static result second.
        int fieldSize = (keyPair.getStaticPrivateKey().getParameters().getCurve().getFieldSize() + 7) / 8;
        byte[] sharedSecretKey = new byte[fieldSize * 2];

        BigIntegers.asUnsignedByteArray(sharedSecrets[1], sharedSecretKey, 0, fieldSize);
        BigIntegers.asUnsignedByteArray(sharedSecrets[0], sharedSecretKey, fieldSize, fieldSize);

        return sharedSecretKey;
    }
}
