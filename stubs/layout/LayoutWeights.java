// Stands for androidx.compose.foundation.layout.LayoutWeightElement (internal to Kotlin callers, public on the JVM): the weight modifier of Row and Column children.
package layout;

import androidx.compose.ui.Modifier;

public final class LayoutWeights {
    private LayoutWeights() {}

    /** RowScope/ColumnScope weight(weight, fill) as the element itself. */
    public static Modifier element(float weight, boolean fill) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }
}
