/*
 * Defines eight shared static values, each built once at class initialization from a content
 * lambda, the flag false and a fixed integer key; lambdas 1 to 6 wrap ContentLambda members, 7
 * ExtraContentLambda and 8 PlainContentLambda.
 */
package app.ui2;

public abstract class ComposableSingletons5 {
    public static final D0.i lambda1 = new D0.i(ContentLambda.content1, false, 1600648145);
    public static final D0.i lambda2 = new D0.i(ContentLambda.content2, false, -831314768);
    public static final D0.i lambda3 = new D0.i(ContentLambda.content3, false, -1258462337);
    public static final D0.i lambda4 = new D0.i(ContentLambda.content4, false, -2028546731);
    public static final D0.i lambda5 = new D0.i(ContentLambda.content5, false, 447409342);
    public static final D0.i lambda6 = new D0.i(ContentLambda.content6, false, -1246666915);
    public static final D0.i lambda7 = new D0.i(ExtraContentLambda.content7, false, 122908982);
    public static final D0.i lambda8 = new D0.i(PlainContentLambda.content8, false, 1788782677);
}
