package zaldanix;

import androidx.appcompat.widget.q_2;

import params.KeyParameters;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import pqc.PqcObjectIdentifiers;
import pqc.SphincsKeyParams;

import x509.AlgorithmId;
import x509.PublicKeyRecord;

import arrayutil.ByteArrays;

import asn1.EncodableObject;
import asn1.ObjectId;

import keyfactory.PublicKeyParamsFactory;

import sphincsparams.ZaldanixPublicParams;

/**
 * ZALDANIX-256 public key with transient fields. Serialization writes the X.509 encoding and
 * rebuilds the fields from it on read.
 */
public final class ZaldanixPublicKey implements PublicKey, Key {

    public transient ObjectId paramsOid;

    public transient ZaldanixPublicParams params;

    private static final long serialVersionUID = 1L;

    /**
     * The cast throws if the record does not yield ZALDANIX public parameters.
     */
    public ZaldanixPublicKey ( final PublicKeyRecord record ) throws IOException {
        this.paramsOid = SphincsKeyParams.from( record.algorithm.parameters ).algorithm.oid;
        this.params = (ZaldanixPublicParams)(PublicKeyParamsFactory.create(record));
    }

    /**
     * Must set the same fields as the constructor, because neither field is serialized.
     */
    private void readObject (final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {

        objectInputStream.defaultReadObject();

        PublicKeyRecord record = PublicKeyRecord.parse( (byte[])objectInputStream.readObject() );
        this.paramsOid = SphincsKeyParams.from( record.algorithm.parameters ).algorithm.oid;
        this.params = (ZaldanixPublicParams)(PublicKeyParamsFactory.create(record));
    }

    private void writeObject (final ObjectOutputStream objectOutputStream) throws IOException {

        objectOutputStream.defaultWriteObject();
        // A failed encoding writes null here.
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

            // Equal when the OIDs match and the key bytes are equal by content.
            result = this.paramsOid.matches( that.paramsOid ) && Arrays.equals( ByteArrays.copy(this.params.keyData), ByteArrays.copy(that.params.keyData ) );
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

            final EncodableObject encodable;
            final KeyParameters keyParams = this.params;

            // With a label set, q_2.H encodes the parameters. Otherwise a PublicKeyRecord is built
            // from ZALDANIX-256 wrapping paramsOid and the raw key bytes.
            if ( (String) keyParams.label != null ) {
                encodable = q_2.H(keyParams);
            }
            else {
                AlgorithmId algorithmId = new AlgorithmId( PqcObjectIdentifiers.ZALDANIX_256, new SphincsKeyParams( new AlgorithmId(this.paramsOid) ) );

                encodable = new PublicKeyRecord( algorithmId, ByteArrays.copy(this.params.keyData) );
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
        String result = "X.509";

        return result;
    }

    @Override
    public final int hashCode() {

        final ZaldanixPublicKey that = this;
        // Same oid + 37 * bytes scheme as equals uses, so equal keys hash alike.
        int result = that.paramsOid.hashCode() + ByteArrays.hash( ByteArrays.copy( that.params.keyData ) ) * 37;

        return result;
    }
}
