// Stands for androidx.compose.ui.text.font.FontWeight (R8-merged with its companion): M = the companion,
// P = Medium, Q = SemiBold, R = Bold.
package v1;

import androidx.compose.ui.text.font.FontWeight;

public final class l_2 {
    private l_2() {}

    public static final FontWeight.Companion M = FontWeight.Companion;
    public static final FontWeight P = FontWeight.Companion.getMedium();
    public static final FontWeight Q = FontWeight.Companion.getSemiBold();
    public static final FontWeight R = FontWeight.Companion.getBold();
}
