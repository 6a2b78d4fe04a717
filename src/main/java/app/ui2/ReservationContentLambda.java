/*
 * Captures the full argument set for one of two large composable calls and replays it through
 * invoke. The first constructor (kind 0) targets HelpScreen.renderFormBlock and the second (kind
 * 1) targets ReservationManagementScreen.showDetailTabs; both write into the same fields. The
 * untyped firstValue to sixthValue slots hold different types per kind, so invoke's casts depend
 * on kind matching the constructor that filled them. Each branch returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.ReservationEventDetailDto;

import java.util.List;
import java.util.Set;

public final class ReservationContentLambda implements M5.e {
    /**
     * Set only by the constructors: 0 for the form-block constructor and 1 for the detail-tabs
     * one. invoke sends any value other than 0 to the detail-tabs branch.
     */
    public final int kind;
    public final Object firstValue;
    public final Object secondValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final M5.c_2 firstCallback;
    public final M5.c_2 secondCallback;
    public final M5.c_2 thirdCallback;
    public final M5.a_2 firstAction;
    public final boolean thirdFlag;
    public final M5.c_2 fourthCallback;
    public final M5.a_2 secondAction;
    /**
     * Holds the first text for kind 0 but an M5.h_2 for kind 1.
     */
    public final Object thirdValue;
    public final M5.c_2 fifthCallback;
    public final M5.c_2 sixthCallback;
    public final M5.c_2 seventhCallback;
    /**
     * fourthValue to sixthValue hold the second text, the third text and the Set for kind 0. For
     * kind 1 they hold an M5.e, an M5.c_2 and an M5.a_2.
     */
    public final Object fourthValue;
    public final Object fifthValue;
    public final Object sixthValue;

    /**
     * Fields are assigned in a different order from the parameters. For example, firstText lands
     * in thirdValue and selection in sixthValue, which is where the kind 0 branch reads them.
     */
    public ReservationContentLambda(List firstList, List secondList, String firstText, M5.c_2 firstCallback, String secondText, M5.c_2 secondCallback, boolean firstFlag, M5.c_2 thirdCallback, boolean secondFlag, M5.c_2 fourthCallback, String thirdText, Set selection, M5.c_2 fifthCallback, boolean thirdFlag, M5.a_2 firstAction, M5.a_2 secondAction, M5.c_2 sixthCallback, M5.c_2 seventhCallback, int changed) {
        this.kind = 0;
        this.firstValue = firstList;
        this.secondValue = secondList;
        this.thirdValue = firstText;
        this.firstCallback = firstCallback;
        this.fourthValue = secondText;
        this.secondCallback = secondCallback;
        this.firstFlag = firstFlag;
        this.thirdCallback = thirdCallback;
        this.secondFlag = secondFlag;
        this.fourthCallback = fourthCallback;
        this.fifthValue = thirdText;
        this.sixthValue = selection;
        this.fifthCallback = fifthCallback;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        switch (this.kind) {
            // Each branch first casts obj2 to Integer and calls getClass, so a null or non-Integer
            // second argument throws before anything is rendered.
            case 0:
                ((Integer) obj2).getClass();
                HelpScreen.renderFormBlock((List) this.firstValue, (List) this.secondValue, (String) this.thirdValue, this.firstCallback, (String) this.fourthValue, this.secondCallback, this.firstFlag, this.thirdCallback, this.secondFlag, this.fourthCallback, (String) this.fifthValue, (Set) this.sixthValue, this.fifthCallback, this.thirdFlag, this.firstAction, this.secondAction, this.sixthCallback, this.seventhCallback, composer, v0.b_2.D(818088961));
                return y5.p_2.a;
            default:
                ((Integer) obj2).getClass();
                // Reads the slots in the order the kind 1 constructor filled them: thirdValue as
                // the handler, then fourthValue, fifthValue and sixthValue as the trailing
                // composable, callback and action.
                ReservationManagementScreen.showDetailTabs((ReservationEventDetailDto) this.firstValue, (ReservationTab) this.secondValue, this.firstFlag, this.secondFlag, this.firstCallback, this.secondCallback, this.thirdCallback, this.firstAction, this.thirdFlag, this.fourthCallback, this.secondAction, (M5.h_2) this.thirdValue, this.fifthCallback, this.sixthCallback, this.seventhCallback, (M5.e) this.fourthValue, (M5.c_2) this.fifthValue, (M5.a_2) this.sixthValue, composer, v0.b_2.D(819486721));
                return y5.p_2.a;
        }
    }

    /**
     * Fills the same slots as the kind 0 constructor, so any change to which slot holds which
     * argument must be mirrored in the matching invoke branch.
     */
    public ReservationContentLambda(ReservationEventDetailDto reservationEventDetailDto, ReservationTab reservationTab, boolean firstFlag, boolean secondFlag, M5.c_2 firstCallback, M5.c_2 secondCallback, M5.c_2 thirdCallback, M5.a_2 firstAction, boolean thirdFlag, M5.c_2 fourthCallback, M5.a_2 secondAction, M5.h_2 handler, M5.c_2 fifthCallback, M5.c_2 sixthCallback, M5.c_2 seventhCallback, M5.e composable, M5.c_2 extraCallback, M5.a_2 extraAction, int changed) {
        this.kind = 1;
        this.firstValue = reservationEventDetailDto;
        this.secondValue = reservationTab;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.firstAction = firstAction;
        this.thirdFlag = thirdFlag;
        this.fourthCallback = fourthCallback;
        this.secondAction = secondAction;
        this.thirdValue = handler;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.fourthValue = composable;
        this.fifthValue = extraCallback;
        this.sixthValue = extraAction;
    }
}
