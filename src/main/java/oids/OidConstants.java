/*
 * Declares one ASN.1 object identifier as a shared constant.
 */
package oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {
    public static final ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier("1.2.250.1.223.101.256.1");
}
