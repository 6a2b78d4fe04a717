/*
 * Builds twenty-six D0.i values once, when the class is first initialized, and keeps them in
 * public static final fields so callers share the same instances. Nine wrap TextLabelComposable2
 * constants directly; the other seventeen wrap ComposableContent2 objects taken from its
 * Companion, adapted through content() into a three-argument function. Every construction passes
 * false and a fixed int literal, and those literals are all different from one another. The class
 * is abstract and has no instance members, so it is used only through its fields.
 */
package app.ui2;

public abstract class ContentComposableCache3 {
  /**
   * Reading any one of these fields runs the whole static block, so all twenty-six values, and
   * every Companion getter below, are created together on first access.
   */
  public static final D0.i cachedLambdaA;
  
  public static final D0.i cachedLambdaB;
  
  public static final D0.i cachedLambdaC;
  
  public static final D0.i cachedLambdaD;
  
  public static final D0.i cachedLambdaE;
  
  public static final D0.i cachedLambdaF;
  
  public static final D0.i cachedLambdaG;
  
  public static final D0.i cachedLambdaH;
  
  public static final D0.i cachedLambdaI;
  
  public static final D0.i cachedLambdaJ;
  
  public static final D0.i cachedLambdaK;
  
  public static final D0.i cachedLambdaL;
  
  public static final D0.i cachedLambdaM;
  
  public static final D0.i cachedLambdaN;
  
  public static final D0.i cachedLambdaO;
  
  public static final D0.i cachedLambdaP;
  
  public static final D0.i cachedLambdaQ;
  
  public static final D0.i cachedLambdaR;
  
  public static final D0.i cachedLambdaS;
  
  public static final D0.i cachedLambdaT;
  
  public static final D0.i cachedLambdaU;
  
  public static final D0.i cachedLambdaV;
  
  public static final D0.i cachedLambdaW;
  
  public static final D0.i cachedLambdaX;
  
  public static final D0.i cachedLambdaY;
  
  public static final D0.i cachedLambdaZ;
  
  static {
    // The text label lambdas and the content lambdas are interleaved in field order; each kind's
    // n-th field wraps the n-th member of its holder that no other table uses, so keep them
    // aligned when adding or moving entries.
    cachedLambdaA = new D0.i(TextLabelComposable2.MEDIA_TITLE, false, 767145121);
    cachedLambdaB = new D0.i(TextLabelComposable2.SEARCH_USERS_ACTION, false, 1303820480);
    cachedLambdaC = new D0.i(TextLabelComposable2.RESTORE_ACTION, false, -544152748);
    cachedLambdaD = new D0.i(TextLabelComposable2.BACK_ACTION, false, -207962943);
    cachedLambdaE = new D0.i(TextLabelComposable2.MODERATORS_TITLE, false, 1602804024);
    cachedLambdaF = new D0.i(TextLabelComposable2.ICON_SLOT_5, false, 1736390935);
    // The Companion getters run during this class's initialization; if one throws, the JVM raises
    // ExceptionInInitializerError and the class cannot be used afterwards.
    cachedLambdaG = new D0.i(content(ComposableContent2.Companion.getCancelButton()), false, 332991887);
    cachedLambdaH = new D0.i(content(ComposableContent2.Companion.getRejectButton()), false, 1351205194);
    cachedLambdaI = new D0.i(content(ComposableContent2.Companion.getCancelTextButton()), false, -178816231);
    // Text label entries are passed as they are, unlike the ComposableContent2 entries around
    // them, which each need the content() adapter.
    cachedLambdaJ = new D0.i(TextLabelComposable2.REPROCESS_VIDEO_PROMPT, false, 1925888094);
    cachedLambdaK = new D0.i(content(ComposableContent2.Companion.getRetryButton()), false, 1214438049);
    cachedLambdaL = new D0.i(content(ComposableContent2.Companion.getSearchResultsHeader()), false, 1281056216);
    cachedLambdaM = new D0.i(content(ComposableContent2.Companion.getCancelDialogButton()), false, 1874876394);
    cachedLambdaN = new D0.i(content(ComposableContent2.Companion.getDelegationHeader()), false, 552879392);
    cachedLambdaO = new D0.i(content(ComposableContent2.Companion.getAssignKitButton()), false, -1959600043);
    cachedLambdaP = new D0.i(content(ComposableContent2.Companion.getLoadingIndicatorItem()), false, -636892268);
    cachedLambdaQ = new D0.i(content(ComposableContent2.Companion.getNoMediaForFilterItem()), false, 2105114932);
    cachedLambdaR = new D0.i(content(ComposableContent2.Companion.getNoActiveUserItem()), false, -1640589710);
    cachedLambdaS = new D0.i(TextLabelComposable2.ACCOUNT_LOOKUP_LABEL, false, 215755841);
    cachedLambdaT = new D0.i(TextLabelComposable2.GALLERY_APPROVAL_TITLE, false, -2107800991);
    cachedLambdaU = new D0.i(content(ComposableContent2.Companion.getStartConversionButton()), false, 788248288);
    cachedLambdaV = new D0.i(content(ComposableContent2.Companion.getAssignKitOutlinedButton()), false, -45880585);
    cachedLambdaW = new D0.i(content(ComposableContent2.Companion.getNoDelegationItem()), false, 188940476);
    cachedLambdaX = new D0.i(content(ComposableContent2.Companion.getConfirmDelegationButton()), false, -31962651);
    cachedLambdaY = new D0.i(content(ComposableContent2.Companion.getCancelDelegationButton()), false, 1341382698);
    cachedLambdaZ = new D0.i(content(ComposableContent2.Companion.getReplayButton()), false, -35669314);
  }

  /** ComposableContent2 is a class with a composable invoke, not a function type: D0.i gets a Function3 that runs it. */
  private static kotlin.jvm.functions.Function3<Object, Object, Object, Object> content(ComposableContent2 content) {
    // Each call makes a new lambda that captures the given instance; content() is private and
    // called only from the static block, so each wrapped field gets exactly one.
    return (scope, composer, changed) -> {
      // The composer argument is cast to Composer and the flags go through Number.intValue, so a
      // non-Composer throws ClassCastException; the three arguments are passed on in order, scope
      // first.
      content.invoke(scope, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
      // Function3 must return a value, so Unit is returned after the content has run.
      return kotlin.Unit.INSTANCE;
    };
  }

}
