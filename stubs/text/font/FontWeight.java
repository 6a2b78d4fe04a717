// Stands for androidx.compose.ui.text.font.FontWeight.Companion (EMPHASIZED = SemiBold).
package text.font;

public final class FontWeight {
    private FontWeight() {}

    public static final androidx.compose.ui.text.font.FontWeight Medium =
            androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
    public static final androidx.compose.ui.text.font.FontWeight EMPHASIZED =
            androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
    public static final androidx.compose.ui.text.font.FontWeight Bold =
            androidx.compose.ui.text.font.FontWeight.Companion.getBold();
}
