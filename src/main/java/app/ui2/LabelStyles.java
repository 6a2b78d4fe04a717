/*
 * Builds nine shared ComposableLambda instances in its static initialiser. Each wraps one
 * ButtonLambda2 content lambda with a false flag and its own int key. The fields are final, so
 * they never change after class initialisation.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class LabelStyles {

    public static final ComposableLambda moveUp;

    public static final ComposableLambda moveDown;
    public static final ComposableLambda removeFromNewOffer;

    public static final ComposableLambda createCopyAsTemplate;

    public static final ComposableLambda addCategory;

    public static final ComposableLambda createAndAddToAction;

    public static final ComposableLambda removeAddonFromNewOffer;

    public static final ComposableLambda cancelEdit;

    public static final ComposableLambda createAndAddAddon;

    static {
        // Assigning to this local shows that ButtonLambda2.moveUp is assignable to Kotlin's
        // Function3.
        kotlin.jvm.functions.Function3 buttonLambda2 = ButtonLambda2.moveUp;
        moveUp = new ComposableLambda(buttonLambda2, false, 1813493112);
        moveDown = new ComposableLambda(ButtonLambda2.moveDown, false, 509760751);
        removeFromNewOffer = new ComposableLambda(ButtonLambda2.removeFromNewOffer, false, -101698924);
        createCopyAsTemplate = new ComposableLambda(ButtonLambda2.createCopyAsTemplate, false, 1040683119);
        addCategory = new ComposableLambda(ButtonLambda2.addCategory, false, 547783260);
        createAndAddToAction = new ComposableLambda(ButtonLambda2.createAndAddToAction, false, -1106818321);
        removeAddonFromNewOffer = new ComposableLambda(ButtonLambda2.removeAddonFromNewOffer, false, 154478938);
        // The field name and its source differ: cancelEdit wraps ButtonLambda2.back.
        cancelEdit = new ComposableLambda(ButtonLambda2.back, false, -1293801190);
        createAndAddAddon = new ComposableLambda(ButtonLambda2.createAndAddAddon, false, -1796081043);
    }
}
