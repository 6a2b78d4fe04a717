/*
 * Calls one of three composables with the label and action captured at construction and the
 * composer from invoke: the region picker for variant 0, the vehicle type picker for variant 1,
 * and the print-export button for 2 and every other value. Each call receives v0.b_2.D(1) as its
 * last argument.
 */
package app.ui2;

// Recomposition lambda for composables taking a label and a callback (pickers and export button)
public final class VideoActionLambda implements M5.e
{
    public final M5.c_2 action;
    public final String label;
    public final int variant;

    public VideoActionLambda( String label, M5.c_2 action, int flags, int variant )
    {
        this.variant = variant;
        this.label = label;
        this.action = action;
    }

    @Override
    public final Object invoke( Object obj, Object changedInt )
    {
        kotlin.Unit unit = y5.p_2.a;
        v0.n_2 composer = (v0.n_2) obj;
        switch ( this.variant )
        {
            case 0:
                int updateChangedFlags = v0.b_2.D( 1 );
                // Variants 0 and 1 cast the action to Function1, so the action must implement that
                // interface or the call throws ClassCastException; the export button receives the
                // action uncast.
                RideScreens.RegionPicker( this.label, (kotlin.jvm.functions.Function1) this.action, composer, updateChangedFlags );
                break;
            case 1:
                int updateChangedFlags2 = v0.b_2.D( 1 );
                RideScreens.VehicleTypePicker( this.label, (kotlin.jvm.functions.Function1) this.action, composer, updateChangedFlags2 );
                break;
            case 2:
                PrintExportActions.PrintExportButton( this.label, this.action, composer, v0.b_2.D( 1 ) );
                break;
            default:
                PrintExportActions.PrintExportButton( this.label, this.action, composer, v0.b_2.D( 1 ) );
                break;
        }
        return unit;
    }
}
