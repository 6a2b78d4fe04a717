/*
 * Builds two D0.i values once at class initialization from AssociationScreenContent's
 * ShopTextButtonText and ShopButtonText, each with false and its own int literal.
 */
package app.ui2;

public abstract class PreviewComposableCache {
  public static final D0.i previewLambdaOne;
  
  public static final D0.i previewLambdaTwo;
  
  static {
    previewLambdaOne = new D0.i(AssociationScreenContent.ShopTextButtonText, false, -2053033763);
    previewLambdaTwo = new D0.i(AssociationScreenContent.ShopButtonText, false, -368929409);
  }

}
