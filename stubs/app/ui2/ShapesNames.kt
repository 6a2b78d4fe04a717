// Stand-in: androidx.compose.material3.Shapes' shapes under their R8 field names (constructor order
// a extraSmall, b small, c medium, d large, e extraLarge), read as MaterialTheme.shapes.b.
package app.ui2

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

val Shapes.a: CornerBasedShape get() = extraSmall
val Shapes.b: CornerBasedShape get() = small
val Shapes.c: CornerBasedShape get() = medium
val Shapes.d: CornerBasedShape get() = large
val Shapes.e: CornerBasedShape get() = extraLarge
