package app.ui2;

/**
 * Callback whose branch index picks reload, delete or publish for the event screen. Branch 0 is the creation route
 * section's route button (ProjectListItemContent kind 0): the selected route loaded again, as the confirmed reload does.
 */
public final class WorkflowActions implements M5.a_2 {
    public final int branch;
    public final EventViewModel viewModel;
    public final v0.V_2 stateHolder;
    public final v0.V_2 messageState;

    public WorkflowActions(EventViewModel viewModel, v0.V_2 stateHolder, v0.V_2 messageState, int i) {
        this.branch = i;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.messageState = messageState;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        switch (this.branch) {
            case 0:
                // With unsaved changes the restore is not run; a "reload" message is shown instead
                // so edits are not overwritten silently.
                if (((CreationRouteState) this.stateHolder.getValue()).hasUnsavedChanges()) {
                    this.messageState.setValue("reload");
                    break;
                } else {
                    this.viewModel.publishEvent((store, continuation) -> store.reloadSelected(continuation));
                    break;
                }
            case 1:
                this.viewModel.deleteEvent((fundraising, continuation) -> fundraising.refresh(continuation));
                break;
            default:
                // Both states are cleared before publishing so the screen does not show stale data
                // during the publish.
                this.stateHolder.setValue(null);
                this.messageState.setValue(null);
                this.viewModel.publishEvent((store, continuation) -> store.reloadSelected(continuation));
                break;
        }
        return unit;
    }
}
