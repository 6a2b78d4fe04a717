// Stand-in: LayoutModifiers.UiModifier is androidx.compose.ui.Modifier under an invented name.
package LayoutModifiers;

public interface UiModifier extends androidx.compose.ui.Modifier {
}
