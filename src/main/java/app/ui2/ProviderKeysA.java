/*
 * Creates two D0.i constants at class initialization, each wrapping a separate content object with
 * false and its own fixed integer.
 */
package app.ui2;

public abstract class ProviderKeysA {
    public static final D0.i primaryKey;
    public static final D0.i secondaryKey;

    static {
        D0.i k = new D0.i(ProviderKeysAContent.primaryKeyContent, false, 1247899274);
        primaryKey = k;
        D0.i k2 = new D0.i(ProviderKeysAExtraContent.secondaryKeyContent, false, 19584357);
        secondaryKey = k2;
    }
}
