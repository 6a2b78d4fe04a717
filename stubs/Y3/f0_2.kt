// Stands for an R8 accessor of androidx.compose.ui.text.font.FontWeight's companion weights (minified Y3.f0_2;
// b is passed as Text's fontWeight). Guess: b = FontWeight.Bold (the weight the code's headers use most).
package Y3

import androidx.compose.ui.text.font.FontWeight

object f0_2 {
    @JvmStatic
    fun b(): FontWeight = FontWeight.Bold
}
