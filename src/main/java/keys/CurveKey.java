/*
 * Gives access to the elliptic-curve parameter spec that a key uses.
 */
package keys;

public interface CurveKey
{
    org.bouncycastle.jce.spec.ECParameterSpec getParameters();
}
