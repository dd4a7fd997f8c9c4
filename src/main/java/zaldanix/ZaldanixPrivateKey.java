/*
 * Wraps ZALDANIX-256 private key parameters as a PrivateKey in PKCS#8 form. The constructor and
 * readObject both derive the three transient fields from a PrivateKeyInfo in the same order: first
 * attributes, then the tree-digest OID from the algorithm parameters, then the key parameters
 * through PrivateKeyFactory. getEncoded turns the fields back into PKCS#8 bytes, and writeObject
 * stores those bytes, so serialization round-trips through the encoding. equals and hashCode use
 * only paramsOid and the raw key data.
 */
package zaldanix;

import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;

import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPrivateKeyParameters;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * ZALDANIX-256 private key whose fields are all transient. Java serialization writes the PKCS#8
 * encoding instead and rebuilds the fields from it.
 */
public final class ZaldanixPrivateKey implements PrivateKey, Key {

    /**
     * Key material; its getKeyData bytes drive equals, hashCode and the fallback encoding.
     */
    public transient SPHINCSPrivateKeyParameters params;

    /**
     * OID of the tree digest; it is read from the algorithm parameters and written back into them
     * by getEncoded's fallback branch.
     */
    public transient ASN1ObjectIdentifier paramsOid;

    /**
     * PKCS#8 attributes, carried through encoding but ignored by equals and hashCode.
     */
    public transient ASN1Set attributes;

    private static final long serialVersionUID = 1L;

    /**
     * All three instance fields are transient, so defaultReadObject restores none of them; it
     * keeps the stream in step with defaultWriteObject. The fields are then rebuilt from the
     * encoded bytes that writeObject appended, with the same steps the constructor takes.
     */
    private void readObject ( final ObjectInputStream objectInputStream ) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();

        PrivateKeyInfo record = PrivateKeyInfo.getInstance ( (byte[])objectInputStream.readObject() );

        this.attributes = record.getAttributes();

        SPHINCS256KeyParams keyParams = SPHINCS256KeyParams.getInstance ( record.getPrivateKeyAlgorithm().getParameters() );

        this.paramsOid = keyParams.getTreeDigest().getAlgorithm();

        this.params = (SPHINCSPrivateKeyParameters)PrivateKeyFactory.createKey(record);
    }

    private void writeObject (final ObjectOutputStream objectOutputStream) throws IOException {

        objectOutputStream.defaultWriteObject();

        // Writes getEncoded's output as a single byte-array object, which readObject reads back
        // with a byte[] cast.
        objectOutputStream.writeObject(this.getEncoded() );
    }

    /**
     * paramsOid comes from the algorithm parameters and the key material from the factory. The
     * cast throws if the record does not yield ZALDANIX private parameters.
     */
    public ZaldanixPrivateKey ( final PrivateKeyInfo record ) throws IOException {

        this.attributes = record.getAttributes();

        SPHINCS256KeyParams keyParams = SPHINCS256KeyParams.getInstance( record.getPrivateKeyAlgorithm().getParameters() );

        this.paramsOid = keyParams.getTreeDigest().getAlgorithm();

        this.params = (SPHINCSPrivateKeyParameters)(PrivateKeyFactory.createKey(record));
    }

    @Override
    public final boolean equals(final Object o) {
        boolean result = true;

        if ( this == o ) {
            result = true;
        }
        else if ( o instanceof ZaldanixPrivateKey ) {
            ZaldanixPrivateKey that = (ZaldanixPrivateKey) o;

            // Key bytes are compared by content, so two keys with the same OID and key data are
            // equal even when their attributes differ.
            result = this.paramsOid.equals( that.paramsOid ) && Arrays.equals( org.bouncycastle.util.Arrays.clone(this.params.getKeyData()), org.bouncycastle.util.Arrays.clone(that.params.getKeyData() ) );
        }
        else {
            result = false;
        }

        return result;
    }

    @Override
    public final String getAlgorithm() {
        return "ZALDANIX-256";
    }

    @Override
    public final byte[] getEncoded() {
        final ZaldanixPrivateKey that = this;
        byte[] result = null;

        // An IOException makes the method return null instead of throwing, so callers must handle
        // a null array.
        try {
            final ASN1Object encodable;
            final SPHINCSKeyParameters keyParams = that.params;

            // With a label set, createPrivateKeyInfo builds the structure from the parameters and
            // attributes. Otherwise a record is built here with ZALDANIX-256 wrapping paramsOid.
            if( (String)(keyParams.getTreeDigest()) != null ) {
                encodable = PrivateKeyInfoFactory.createPrivateKeyInfo(keyParams, that.attributes);
            }
            else {
                AlgorithmIdentifier algorithmId = new AlgorithmIdentifier( PQCObjectIdentifiers.sphincs256, new SPHINCS256KeyParams( new AlgorithmIdentifier(that.paramsOid) ) );

                // The fallback record carries no public key and wraps a copy of the key bytes in
                // an octet string.
                encodable = new PrivateKeyInfo( algorithmId, new DEROctetString( org.bouncycastle.util.Arrays.clone(that.params.getKeyData()) ), that.attributes, null);
            }

            result = encodable.getEncoded();
        }
        catch ( IOException ioEx ) {

            result = null;
        }

        return result;
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode () {
        final ZaldanixPrivateKey that = this;
        // Agrees with equals: the result is paramsOid's hash plus 37 times the content hash of the
        // key bytes, so equal keys hash alike.
        final int result = that.paramsOid.hashCode() + org.bouncycastle.util.Arrays.hashCode ( org.bouncycastle.util.Arrays.clone( that.params.getKeyData() ) ) * 37;

        return result;
    }
}
