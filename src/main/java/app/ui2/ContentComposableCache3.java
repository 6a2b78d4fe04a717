package app.ui2;

/**
 * Holds the composable lambdas as singletons so that every recomposition reuses the same instance
 * instead of allocating a new one, which lets the runtime treat them as unchanged and skip work.
 */
public abstract class ContentComposableCache3 {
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
    // The text label lambdas and the content lambdas are interleaved in field order; the letter of
    // the field matches the letter of its source member, so keep them aligned when adding or
    // moving entries.
    cachedLambdaA = new D0.i(TextLabelComposable2.labelA, false, 767145121);
    cachedLambdaB = new D0.i(TextLabelComposable2.labelB, false, 1303820480);
    cachedLambdaC = new D0.i(TextLabelComposable2.labelC, false, -544152748);
    cachedLambdaD = new D0.i(TextLabelComposable2.labelD, false, -207962943);
    cachedLambdaE = new D0.i(TextLabelComposable2.labelE, false, 1602804024);
    cachedLambdaF = new D0.i(TextLabelComposable2.labelF, false, 1736390935);
    cachedLambdaG = new D0.i(ComposableContent2.contentG, false, 332991887);
    cachedLambdaH = new D0.i(ComposableContent2.contentH, false, 1351205194);
    cachedLambdaI = new D0.i(ComposableContent2.contentI, false, -178816231);
    cachedLambdaJ = new D0.i(TextLabelComposable2.labelJ, false, 1925888094);
    cachedLambdaK = new D0.i(ComposableContent2.contentK, false, 1214438049);
    cachedLambdaL = new D0.i(ComposableContent2.contentL, false, 1281056216);
    cachedLambdaM = new D0.i(ComposableContent2.contentM, false, 1874876394);
    cachedLambdaN = new D0.i(ComposableContent2.contentN, false, 552879392);
    cachedLambdaO = new D0.i(ComposableContent2.contentO, false, -1959600043);
    cachedLambdaP = new D0.i(ComposableContent2.contentP, false, -636892268);
    cachedLambdaQ = new D0.i(ComposableContent2.contentQ, false, 2105114932);
    cachedLambdaR = new D0.i(ComposableContent2.contentR, false, -1640589710);
    cachedLambdaS = new D0.i(TextLabelComposable2.labelS, false, 215755841);
    cachedLambdaT = new D0.i(TextLabelComposable2.labelT, false, -2107800991);
    cachedLambdaU = new D0.i(ComposableContent2.contentU, false, 788248288);
    cachedLambdaV = new D0.i(ComposableContent2.contentV, false, -45880585);
    cachedLambdaW = new D0.i(ComposableContent2.contentW, false, 188940476);
    cachedLambdaX = new D0.i(ComposableContent2.contentX, false, -31962651);
    cachedLambdaY = new D0.i(ComposableContent2.contentY, false, 1341382698);
    cachedLambdaZ = new D0.i(ComposableContent2.contentZ, false, -35669314);
  }

}
