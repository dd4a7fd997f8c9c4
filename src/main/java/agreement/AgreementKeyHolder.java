/*
 * Holds DHU private key parameters in a single mutable public field.
 */
package agreement;

import org.bouncycastle.crypto.params.DHUPrivateParameters;

public final class AgreementKeyHolder {

    public DHUPrivateParameters keyParams;
}
