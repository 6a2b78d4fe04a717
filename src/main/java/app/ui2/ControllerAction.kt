package app.ui2

/** A button of the route creation card: 14 asks for the preview, any other kind saves the draft. */
class ControllerAction(private val controller: CreationRouteController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 14) controller.preview() else controller.saveDraft()
    }
}
