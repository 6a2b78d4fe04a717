// Stands for androidx.compose.material3.TopAppBarDefaults (a = the default TopAppBarColors of a colour scheme, from the small top app bar tokens).
package s0

object N3_2 {
    /** containerColor = surface, scrolledContainerColor = surfaceContainer, navigation and title = onSurface, actions = onSurfaceVariant. */
    @JvmStatic
    fun a(scheme: j0_2): M3_2 = M3_2(scheme.p, scheme.F, scheme.q, scheme.q, scheme.s)
}
