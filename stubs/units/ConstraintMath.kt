// Stands for androidx.compose.ui.unit.Constraints' accessors on the packed value (invented name; the code keeps
// Constraints as its raw long).
package units

import androidx.compose.ui.unit.Constraints

object ConstraintMath {
    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
