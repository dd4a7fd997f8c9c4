/*
 * Diffie-Hellman key that also exposes an ElGamal parameter spec.
 */
package keys;

import javax.crypto.interfaces.DHKey;

public interface DhExtendedKey
    extends DHKey
{
    org.bouncycastle.jce.spec.ElGamalParameterSpec getParameters();
}
