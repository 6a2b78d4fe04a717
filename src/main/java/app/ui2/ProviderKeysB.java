/*
 * Builds six D0.i constants in one static block when the class is first initialized, each pairing
 * a content object with false and its own fixed integer, several of them negative.
 */
package app.ui2;

public abstract class ProviderKeysB {
    public static final D0.i firstKey;
    public static final D0.i secondKey;
    public static final D0.i thirdKey;
    public static final D0.i fourthKey;
    public static final D0.i fifthKey;
    public static final D0.i sixthKey;

    static {
        D0.i k1 = new D0.i(ProviderKeysBContent.firstKeyContent, false, 185403125);
        firstKey = k1;

        D0.i k2 = new D0.i(ProviderKeysBContent.secondKeyContent, false, 1105939910);
        secondKey = k2;

        // From here on the content objects come from ProviderKeysBExtraContent, while the first
        // two keys use ProviderKeysBContent.
        D0.i k3 = new D0.i(ProviderKeysBExtraContent.thirdKeyContent, false, -1149174521);
        thirdKey = k3;

        D0.i k4 = new D0.i(ProviderKeysBExtraContent.fourthKeyContent, false, -75090384);
        fourthKey = k4;

        D0.i k5 = new D0.i(ProviderKeysBExtraContent.fifthKeyContent, false, 795731215);
        fifthKey = k5;

        D0.i k6 = new D0.i(ProviderKeysBExtraContent.sixthKeyContent, false, 1666552814);
        sixthKey = k6;
    }
}
