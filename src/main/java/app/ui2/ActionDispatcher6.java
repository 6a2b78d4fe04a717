/*
 * Renders one of six composables chosen by mode, passing each the same callback, text and flag
 * together with the composer received in invoke. The first constructor always sets mode 2, the
 * print action; the second takes the mode from its caller.
 */
package app.ui2;

public final class ActionDispatcher6 implements M5.e {
    public final int mode;
    public final boolean flag;
    public final M5.c_2 callback;
    public final String text;

    /**
     * The int argument is not stored; mode is fixed at 2 whatever value is passed.
     */
    public ActionDispatcher6(int ignored, M5.c_2 callback, String text, boolean flag) {
        this.mode = 2;
        this.flag = flag;
        this.callback = callback;
        this.text = text;
    }

    public ActionDispatcher6(String text, boolean flag, M5.c_2 callback, int ignored, int mode) {
        this.mode = mode;
        this.text = text;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        v0.n_2 composer = (v0.n_2) composerValue;
        ((Integer) changed).intValue();
        // Modes 2 and 3 pass v0.b_2.D(1) and all other branches pass v0.b_2.D(7); any mode outside
        // 0 to 4, such as 5 or -1, falls through to showBusyStatus.
        switch (this.mode) {
            case 3:
                ReminderComposables.ReminderTimeFields(v0.b_2.D(1), this.callback, this.text, composer, this.flag);
                break;
            case 2:
                PrintExportActions.showPrintAction(v0.b_2.D(1), this.callback, this.text, composer, this.flag);
                break;
            case 4:
                BusyFlagController.showBusyAction(v0.b_2.D(7), this.callback, this.text, composer, this.flag);
                break;
            case 1:
                RideScreens.SwitchRow(v0.b_2.D(7), this.callback, this.text, composer, this.flag);
                break;
            case 0:
                ManagedEventComposables.LabeledSwitch(v0.b_2.D(7), this.callback, this.text, composer, this.flag);
                break;
            default:
                BusyFlagController.showBusyStatus(v0.b_2.D(7), this.callback, this.text, composer, this.flag);
                break;
        }
        return y5.p_2.a;
    }
}
