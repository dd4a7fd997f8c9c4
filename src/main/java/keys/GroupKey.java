/*
 * Gives access to the GOST3410Params that a group key uses.
 */
package keys;

public interface GroupKey
{
    org.bouncycastle.jce.interfaces.GOST3410Params getParameters();
}
