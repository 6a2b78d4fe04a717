/*
 * Zero-argument callback that calls selectPreset with null on the wrapped CreationViewModel2.
 */
package app.ui2

class StudioRefreshAdapter(private val receiver: CreationViewModel2) : Function0<Unit> {
    override fun invoke() { receiver.selectPreset(null) }
}
