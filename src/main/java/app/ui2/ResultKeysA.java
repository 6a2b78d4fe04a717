/*
 * Holds four D0.i values built once in the static initializer, each from a ButtonLabels constant,
 * false and a fixed int. Because the fields are static and final, every reader shares the same
 * four instances.
 */
package app.ui2;

public abstract class ResultKeysA {

public static final D0.i lambda1;

public static final D0.i lambda2;

public static final D0.i lambda3;

public static final D0.i lambda4;

static {
    ButtonLabels lambda1Body = ButtonLabels.ITEM_SPACER_SMALL;
    lambda1 = new D0.i(lambda1Body, false, -1468191574);
    ButtonLabels lambda2Body = ButtonLabels.CREATE;
    lambda2 = new D0.i(lambda2Body, false, 1106722591);
    ButtonLabels lambda3Body = ButtonLabels.LAYERS_HEADER;
    lambda3 = new D0.i(lambda3Body, false, 1181580417);
    ButtonLabels lambda4Body = ButtonLabels.CONFIRM_AND_ACCEPT;
    lambda4 = new D0.i(lambda4Body, false, 482584630);
}
}
