package agreement;

import j00.k_2;

public final class AgreementKeyHolder {

    /**
     * Starts null and nothing here assigns it, so callers must set it before reading.
     */
    public k_2 keyParams;
}
