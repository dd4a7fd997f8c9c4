/*
 * Wraps ZALDANIX-256 public key parameters as a PublicKey in X.509 SubjectPublicKeyInfo form. The
 * constructor and readObject each read the tree-digest OID from the algorithm parameters and then
 * build the key parameters with PublicKeyFactory. getEncoded reverses this, and writeObject stores
 * its bytes so that deserialization rebuilds both transient fields from the encoding. equals and
 * hashCode compare the OID and the key bytes by content.
 */
package zaldanix;

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters;

/**
 * ZALDANIX-256 public key with transient fields. Serialization writes the X.509 encoding and
 * rebuilds the fields from it on read.
 */
public final class ZaldanixPublicKey implements PublicKey, Key {

    /**
     * OID of the tree digest; it is part of the key's identity and is re-wrapped in the algorithm
     * parameters by the fallback encoding.
     */
    public transient ASN1ObjectIdentifier paramsOid;

    /**
     * Public key material whose getKeyData bytes feed equals, hashCode and the fallback encoding.
     */
    public transient SPHINCSPublicKeyParameters params;

    private static final long serialVersionUID = 1L;

    /**
     * The cast throws if the record does not yield ZALDANIX public parameters.
     */
    public ZaldanixPublicKey ( final SubjectPublicKeyInfo record ) throws IOException {
        this.paramsOid = SPHINCS256KeyParams.getInstance( record.getAlgorithm().getParameters() ).getTreeDigest().getAlgorithm();
        this.params = (SPHINCSPublicKeyParameters)(PublicKeyFactory.createKey(record));
    }

    /**
     * Both instance fields are transient, so defaultReadObject only keeps the stream format
     * aligned; the real state comes from the encoded bytes written after it.
     */
    private void readObject (final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {

        objectInputStream.defaultReadObject();

        SubjectPublicKeyInfo record = SubjectPublicKeyInfo.getInstance( (byte[])objectInputStream.readObject() );
        this.paramsOid = SPHINCS256KeyParams.getInstance( record.getAlgorithm().getParameters() ).getTreeDigest().getAlgorithm();
        this.params = (SPHINCSPublicKeyParameters)(PublicKeyFactory.createKey(record));
    }

    private void writeObject (final ObjectOutputStream objectOutputStream) throws IOException {

        objectOutputStream.defaultWriteObject();
        // Stores the encoding as one byte-array object; if encoding failed, the null that
        // getEncoded returns is written instead.
        objectOutputStream.writeObject( this.getEncoded() );
    }

    @Override
    public final boolean equals(final Object o) {
        boolean result = true;

        if ( this == o ) {
            result = true;
        }
        else if ( o instanceof ZaldanixPublicKey ) {
            ZaldanixPublicKey that = (ZaldanixPublicKey)o;

            // Identity is the OID plus the key bytes compared by content, not by array reference.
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
        byte[] result = null;

        try {

            final ASN1Object encodable;
            final SPHINCSKeyParameters keyParams = this.params;

            // With a label set, SubjectPublicKeyInfoFactory encodes the parameters. Otherwise a SubjectPublicKeyInfo is built
            // from ZALDANIX-256 wrapping paramsOid and the raw key bytes.
            if ( (String) keyParams.getTreeDigest() != null ) {
                encodable = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyParams);
            }
            else {
                AlgorithmIdentifier algorithmId = new AlgorithmIdentifier( PQCObjectIdentifiers.sphincs256, new SPHINCS256KeyParams( new AlgorithmIdentifier(this.paramsOid) ) );

                // Unlike the private key's fallback, this adds no octet-string wrapper: the copied
                // key bytes become the public key bit string directly.
                encodable = new SubjectPublicKeyInfo( algorithmId, org.bouncycastle.util.Arrays.clone(this.params.getKeyData()) );
            }

            result = encodable.getEncoded();
        }
        catch ( IOException ioEx ) {
            // On IOException the method returns null rather than passing the exception on.
            result = null;
        }

        return result;
    }

    @Override
    public final String getFormat() {
        String result = "X.509";

        return result;
    }

    @Override
    public final int hashCode() {

        final ZaldanixPublicKey that = this;
        // Agrees with equals: equal OIDs and equal key bytes give the same sum of the OID hash and
        // 37 times the array hash.
        int result = that.paramsOid.hashCode() + org.bouncycastle.util.Arrays.hashCode( org.bouncycastle.util.Arrays.clone( that.params.getKeyData() ) ) * 37;

        return result;
    }
}
