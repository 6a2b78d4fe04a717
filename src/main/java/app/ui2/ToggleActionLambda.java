/*
 * Calls GalleryComposablesKt.showToggleRow again with the three booleans and two actions captured
 * at construction, plus the composer received in invoke. Both switch branches make the same call
 * with v0.b_2.D(1) as the last argument, so the variant number does not change what is drawn.
 */
package app.ui2;

// Recomposition lambda for the toggle row composable
public final class ToggleActionLambda implements M5.e
{
    public final M5.a_2 action1;
    public final M5.a_2 action2;
    public final boolean showA;
    public final boolean showB;
    public final boolean showC;
    public final int variant;

    /**
     * Stores the flags and both actions as given. invoke reads them on every call, so one instance
     * always redraws the same row state.
     */
    public ToggleActionLambda( boolean showA, boolean showB, boolean showC, M5.a_2 action1, M5.a_2 action2, int flags, int variant )
    {
        this.variant = variant;
        this.showA = showA;
        this.showB = showB;
        this.showC = showC;
        this.action1 = action1;
        this.action2 = action2;
    }

    @Override
    public final Object invoke( Object obj, Object changedInt )
    {
        kotlin.Unit unit = y5.p_2.a;
        // obj must be a v0.n_2. changedInt is not read, because the last argument is always
        // computed from 1.
        v0.n_2 composer = (v0.n_2) obj;
        switch ( this.variant )
        {
            case 0:
                int updateChangedFlags = v0.b_2.D( 1 );
                GalleryComposablesKt.showToggleRow( this.showA, this.showB, this.showC, this.action1, this.action2, composer, updateChangedFlags );
                break;
            default:
                int updateChangedFlags2 = v0.b_2.D( 1 );
                GalleryComposablesKt.showToggleRow( this.showA, this.showB, this.showC, this.action1, this.action2, composer, updateChangedFlags2 );
                break;
        }
        return unit;
    }
}
