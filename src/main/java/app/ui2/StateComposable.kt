package app.ui2

/**
 * Button content that shows what [state] holds; kind 23 is the bank statement picker, which names
 * the picked file or asks for one.
 */
class StateComposable(
    private val kind: Int,
    private val state: v0.V_2<*>,
) : (Any?, v0.n_2, Int) -> Unit {
    override fun invoke(receiver: Any?, composer: v0.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
            return
        }
        val text = when (val value = state.value) {
            null -> "Vybrat soubor"
            is BankImportFile -> "Soubor: " + value.name
            else -> value.toString()
        }
        s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }
}
