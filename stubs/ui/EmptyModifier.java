// Stands for androidx.compose.ui.Modifier.Companion (the empty Modifier).
package ui;

import androidx.compose.ui.Modifier;

public final class EmptyModifier {
    private EmptyModifier() {}

    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
