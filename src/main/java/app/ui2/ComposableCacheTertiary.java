/*
 * Holds eight static D0.i instances, each built once when the class loads and shared by every
 * reader. They wrap two SectionContent2 constants and six DialogSlotContent constants, each with
 * the flag false and a distinct integer key.
 */
package app.ui2;

public abstract class ComposableCacheTertiary {
    public static final D0.i cachedLambdaA = new D0.i(SectionContent2.TakeOverButton, false, -1446523844);
    public static final D0.i cachedLambdaB = new D0.i(DialogSlotContent.FindExactNameButton, false, -500965768);
    public static final D0.i cachedLambdaC = new D0.i(DialogSlotContent.MoveUpCopy, false, -1522397969);
    public static final D0.i cachedLambdaD = new D0.i(DialogSlotContent.MoveDownCopy, false, -1490838352);
    public static final D0.i cachedLambdaE = new D0.i(DialogSlotContent.RemovePointButton, false, -474992109);
    public static final D0.i cachedLambdaF = new D0.i(SectionContent2.AddKapoPointButton, false, -518795105);
    public static final D0.i cachedLambdaG = new D0.i(DialogSlotContent.TrainWeightField, false, -2137954167);
    public static final D0.i cachedLambdaH = new D0.i(DialogSlotContent.AxleWeightField, false, 534078734);
}
