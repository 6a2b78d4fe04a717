// Stand-in: LayoutModifiers.Modifier2 is androidx.compose.ui.Modifier under an invented name.
package LayoutModifiers;

public interface Modifier2 extends androidx.compose.ui.Modifier {
}
