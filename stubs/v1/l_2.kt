// Stand-in: v1.l_2 is androidx.compose.ui.text.font.FontWeight (companion weights as fields, in declaration order:
// M Medium, P SemiBold, Q Bold, R ExtraBold).
package v1

import androidx.compose.ui.text.font.FontWeight

object l_2 {
    @JvmField val M: FontWeight = FontWeight.Medium
    @JvmField val P: FontWeight = FontWeight.SemiBold
    @JvmField val Q: FontWeight = FontWeight.Bold
    @JvmField val R: FontWeight = FontWeight.ExtraBold
}
