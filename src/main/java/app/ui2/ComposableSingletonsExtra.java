/*
 * Holds nine shared static values, each made from a content lambda, the flag false and a fixed
 * integer key, so every reader gets the same instance instead of building its own.
 */
package app.ui2;

public abstract class ComposableSingletonsExtra {
    public static final D0.i lambda1;
    public static final D0.i lambda2;
    public static final D0.i lambda3;
    public static final D0.i lambda4;
    public static final D0.i lambda5;
    public static final D0.i lambda6;
    public static final D0.i lambda7;
    public static final D0.i lambda8;
    public static final D0.i lambda9;

    static {
        lambda1 = new D0.i(InvoiceActionContent.content1, false, -1026869724);
        lambda2 = new D0.i(InvoiceActionContent.content2, false, -1231352099);
        lambda3 = new D0.i(InputLabelLambda.content3, false, -1992886661);
        lambda4 = new D0.i(InputLabelLambda.content4, false, 1297586610);
        lambda5 = new D0.i(InputLabelLambda.content5, false, -449431181);
        lambda6 = new D0.i(InputLabelLambda.content6, false, 2098518324);
        lambda7 = new D0.i(InvoiceActionContent.content7, false, 654201785);
        lambda8 = new D0.i(InvoiceActionContent.content8, false, -1766023312);
        lambda9 = new D0.i(InvoiceActionContent.content9, false, 998308326);
    }
}
