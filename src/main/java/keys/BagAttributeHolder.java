/*
 * Stores and looks up ASN.1 attributes keyed by object identifier, and enumerates the stored keys.
 */
package keys;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface BagAttributeHolder
{
    ASN1Encodable getBagAttribute(ASN1ObjectIdentifier oid);

    Enumeration getBagAttributeKeys();

    void setBagAttribute(ASN1ObjectIdentifier oid, ASN1Encodable attribute);
}
