// Stands for androidx.compose.ui.text.font.FontWeight.Companion.
package fonts;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {}

    public static final FontWeight MEDIUM = FontWeight.Companion.getMedium();
}
