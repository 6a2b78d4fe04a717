// Stands for androidx.compose.ui.ComposedModifierKt (materialize = materializeModifier, the modifier first).
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Forwards to materializeModifier with the arguments swapped.
 */
public final class ModifierMaterializer {
    private ModifierMaterializer() {}

    public static Modifier materialize(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
