// Stand-in: H0.LayoutModifier is androidx.compose.ui.Modifier under an invented name (DtoActionLambda casts its item to it).
package H0

interface LayoutModifier : androidx.compose.ui.Modifier
