/*
 * Builds sixteen D0.i constants, keyA through keyP, in declaration order when the class is first
 * initialized. Each wraps one content object with false and its own fixed integer, some of them
 * negative. Most take their content from ProviderKeysCContent and the rest from
 * ProviderKeysCExtraContent.
 */
package app.ui2;

public abstract class ProviderKeysC {
    public static final D0.i keyA;
    public static final D0.i keyB;
    public static final D0.i keyC;
    public static final D0.i keyD;
    public static final D0.i keyE;
    public static final D0.i keyF;
    public static final D0.i keyG;
    public static final D0.i keyH;
    public static final D0.i keyI;
    public static final D0.i keyJ;
    public static final D0.i keyK;
    public static final D0.i keyL;
    public static final D0.i keyM;
    public static final D0.i keyN;
    public static final D0.i keyO;
    public static final D0.i keyP;

    static {
        // Each local only carries the new object into its final field, so this static block is the
        // one place these fields are set.
        D0.i a = new D0.i(ProviderKeysCContent.keyAContent, false, 1766876877);
        keyA = a;

        D0.i b = new D0.i(ProviderKeysCContent.keyBContent, false, 1926862598);
        keyB = b;

        D0.i c = new D0.i(ProviderKeysCContent.keyCContent, false, -734458819);
        keyC = c;

        // keyD is one of four keys, with keyG, keyH and keyN, whose content comes from
        // ProviderKeysCExtraContent instead of ProviderKeysCContent.
        D0.i d = new D0.i(ProviderKeysCExtraContent.keyDContent, false, -1251418475);
        keyD = d;

        D0.i e = new D0.i(ProviderKeysCContent.keyEContent, false, -1568426837);
        keyE = e;

        D0.i f = new D0.i(ProviderKeysCContent.keyFContent, false, 850687060);
        keyF = f;

        D0.i g = new D0.i(ProviderKeysCExtraContent.keyGContent, false, 271138127);
        keyG = g;

        D0.i h = new D0.i(ProviderKeysCExtraContent.keyHContent, false, -1748173196);
        keyH = h;

        D0.i i = new D0.i(ProviderKeysCContent.keyIContent, false, -1367452086);
        keyI = i;

        D0.i j = new D0.i(ProviderKeysCContent.keyJContent, false, 590176475);
        keyJ = j;

        D0.i k = new D0.i(ProviderKeysCContent.keyKContent, false, -1826782797);
        keyK = k;

        D0.i l = new D0.i(ProviderKeysCContent.keyLContent, false, 1224475484);
        keyL = l;

        D0.i m = new D0.i(ProviderKeysCContent.keyMContent, false, 884630249);
        keyM = m;

        D0.i n = new D0.i(ProviderKeysCExtraContent.keyNContent, false, -847045652);
        keyN = n;

        D0.i o = new D0.i(ProviderKeysCContent.keyOContent, false, -157090021);
        keyO = o;

        D0.i p = new D0.i(ProviderKeysCContent.keyPContent, false, 584034415);
        keyP = p;
    }
}
