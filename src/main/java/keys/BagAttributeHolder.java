package keys;

import java.util.Enumeration;

import asn1.ObjectId;

/**
 * Lets a key carry extra attributes, each keyed by object identifier.
 */
public interface BagAttributeHolder
{
    asn1.Encodable getBagAttribute(ObjectId oid);

    Enumeration getBagAttributeKeys();

    void setBagAttribute(ObjectId oid, asn1.Encodable attribute);
}
