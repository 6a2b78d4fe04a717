/*
 * Holds the arguments for one FareComposables.reportForm call and makes that call when invoked
 * with a composer. The stored texts, callback, numbers and item list are passed in the order they
 * were given. The stored changed and defaults values come after the composer.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

import java.util.List;

public final class ReportSaveAction implements M5.e {
    public final M131Application application;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final M5.c_2 callback;
    public final int firstNumber;
    public final int secondNumber;
    public final List items;
    public final int changed;
    public final int defaults;

    public ReportSaveAction(M131Application application, String firstText, String secondText, String thirdText, String fourthText, M5.c_2 callback, int firstNumber, int secondNumber, List items, int changed, int defaults) {
        this.application = application;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.callback = callback;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.items = items;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        v0.n_2 composer = (v0.n_2) composerObject;
        ((Integer) flags).intValue();
        // changed | 1 sets the lowest bit, for example 8 becomes 9, and that value is what
        // v0.b_2.D receives.
        int changedFlags = v0.b_2.D(this.changed | 1);
        // defaults is passed on unmodified, unlike changed.
        int defaultFlags = this.defaults;
        FareComposables.reportForm(this.application, this.firstText, this.secondText, this.thirdText, this.fourthText, this.callback, this.firstNumber, this.secondNumber, this.items, composer, changedFlags, defaultFlags);
        return y5.p_2.a;
    }
}
