package zaldanix;

import util.misc.MathUtils;

import params.KeyParameters;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import pqc.PqcObjectIdentifiers;
import pqc.SphincsKeyParams;

import pkcs.PrivateKeyRecord;

import arrayutil.ByteArrays;

import asn1.AttributeSet;
import asn1.EncodableObject;
import asn1.ObjectId;
import asn1.OctetValue;

import keyfactory.PrivateKeyParamsFactory;

import sphincsparams.ZaldanixPrivateParams;

import x509.AlgorithmId;

/**
 * ZALDANIX-256 private key whose fields are all transient. Java serialization writes the PKCS#8
 * encoding instead and rebuilds the fields from it.
 */
public final class ZaldanixPrivateKey implements PrivateKey, Key {

    public transient ZaldanixPrivateParams params;

    public transient ObjectId paramsOid;

    public transient AttributeSet attributes;

    private static final long serialVersionUID = 1L;

    /**
     * Must rebuild every field exactly as the constructor does, because none of them is
     * serialized.
     */
    private void readObject ( final ObjectInputStream objectInputStream ) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();

        PrivateKeyRecord record = PrivateKeyRecord.parse ( (byte[])objectInputStream.readObject() );

        this.attributes = record.attributes;

        SphincsKeyParams keyParams = SphincsKeyParams.from ( record.algorithm.parameters );

        this.paramsOid = keyParams.algorithm.oid;

        this.params = (ZaldanixPrivateParams)PrivateKeyParamsFactory.create(record);
    }

    /**
     * Writes the result of getEncoded, which is null if encoding threw IOException.
     */
    private void writeObject (final ObjectOutputStream objectOutputStream) throws IOException {

        objectOutputStream.defaultWriteObject();

        objectOutputStream.writeObject(this.getEncoded() );
    }

    /**
     * paramsOid comes from the algorithm parameters and the key material from the factory. The
     * cast throws if the record does not yield ZALDANIX private parameters.
     */
    public ZaldanixPrivateKey ( final PrivateKeyRecord record ) throws IOException {

        this.attributes = record.attributes;

        SphincsKeyParams keyParams = SphincsKeyParams.from( record.algorithm.parameters );

        this.paramsOid = keyParams.algorithm.oid;

        this.params = (ZaldanixPrivateParams)(PrivateKeyParamsFactory.create(record));
    }

    @Override
    public final boolean equals(final Object o) {
        boolean result = true;

        if ( this == o ) {
            result = true;
        }
        else if ( o instanceof ZaldanixPrivateKey ) {
            ZaldanixPrivateKey that = (ZaldanixPrivateKey) o;

            // Equal when the parameter OIDs match and the key bytes are equal by content, not by
            // identity.
            result = this.paramsOid.matches( that.paramsOid ) && Arrays.equals( ByteArrays.copy(this.params.keyData), ByteArrays.copy(that.params.keyData ) );
        }
        else {
            result = false;
        }

        return result;
    }

    @Override
    public final String getAlgorithm() {
        // This name is fixed and does not depend on paramsOid.
        return "ZALDANIX-256";
    }

    @Override
    public final byte[] getEncoded() {
        final ZaldanixPrivateKey that = this;
        byte[] result = null;

        try {
            final EncodableObject encodable;
            final KeyParameters keyParams = that.params;

            // With a label set, toPrivateKeyInfo builds the structure from the parameters and
            // attributes. Otherwise a record is built here with ZALDANIX-256 wrapping paramsOid.
            if( (String)(keyParams.label) != null ) {
                encodable = MathUtils.toPrivateKeyInfo(keyParams, that.attributes);
            }
            else {
                AlgorithmId algorithmId = new AlgorithmId( PqcObjectIdentifiers.ZALDANIX_256, new SphincsKeyParams( new AlgorithmId(that.paramsOid) ) );

                encodable = new PrivateKeyRecord( algorithmId, new OctetValue( ByteArrays.copy(that.params.keyData) ), that.attributes, null);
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
        // Hashes the same two parts that equals compares, as oid + 37 * bytes. For example, an oid
        // hash of 5 and a bytes hash of 2 give 79.
        final int result = that.paramsOid.hashCode() + ByteArrays.hash ( ByteArrays.copy( that.params.keyData ) ) * 37;

        return result;
    }
}
