/*
 * Invokes a single callback with a fixed value chosen by kind, so one class serves many controls
 * that differ only in what they report. The values are strings, booleans, ints, SelectionType or
 * ScanMode constants, or null. The callback must therefore accept whatever type its kind produces.
 */
package app.ui2;

import cz.valrator.kontrola.data.ScanMode;

public final class ValueSendAction implements M5.a_2 {

    public final int kind;
    public final M5.c_2 callback;

    /**
     * kind is not checked: values 0 to 28 pick a listed constant, and anything else falls to the
     * default, which sends 1.
     */
    public ValueSendAction(M5.c_2 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 send shape names and kinds 3 to 9 send status names, all as
                // lowercase strings.
                this.callback.invoke("rectangle");
                return y5.p_2.a;
            case 1:
                this.callback.invoke("ellipse");
                return y5.p_2.a;
            case 2:
                this.callback.invoke("line");
                return y5.p_2.a;
            case 3:
                this.callback.invoke("read");
                return y5.p_2.a;
            case 4:
                this.callback.invoke("contacted");
                return y5.p_2.a;
            case 5:
                this.callback.invoke("closed");
                return y5.p_2.a;
            case 6:
                this.callback.invoke("accepted");
                return y5.p_2.a;
            case 7:
                this.callback.invoke("rejected");
                return y5.p_2.a;
            case 8:
                this.callback.invoke("in_progress");
                return y5.p_2.a;
            case 9:
                this.callback.invoke("done");
                return y5.p_2.a;
            case 10:
                // Kinds 10 and 23 both send false, and kinds 11 and 24 both send true, so the same
                // value can come from two kind numbers.
                this.callback.invoke(Boolean.FALSE);
                return y5.p_2.a;
            case 11:
                this.callback.invoke(Boolean.TRUE);
                return y5.p_2.a;
            case 12:
                this.callback.invoke("pause");
                return y5.p_2.a;
            case 13:
                this.callback.invoke("resume");
                return y5.p_2.a;
            case 14:
                this.callback.invoke("delete");
                return y5.p_2.a;
            case 15:
                this.callback.invoke("active");
                return y5.p_2.a;
            case 16:
                this.callback.invoke("past");
                return y5.p_2.a;
            case 17:
                this.callback.invoke("");
                return y5.p_2.a;
            case 18:
                // Kinds 18 and 28 both send -1, and kind 19 sends 1 like the default; kind 40, for
                // example, also sends 1.
                this.callback.invoke(-1);
                return y5.p_2.a;
            case 19:
                this.callback.invoke(1);
                return y5.p_2.a;
            case 20:
                this.callback.invoke(SelectionType.VEHICLES);
                return y5.p_2.a;
            case 21:
                this.callback.invoke(SelectionType.CONSISTS);
                return y5.p_2.a;
            case 22:
                this.callback.invoke(SelectionType.BRAKING);
                return y5.p_2.a;
            case 23:
                this.callback.invoke(Boolean.FALSE);
                return y5.p_2.a;
            case 24:
                this.callback.invoke(Boolean.TRUE);
                return y5.p_2.a;
            case 25:
                this.callback.invoke(ScanMode.INSPECT);
                return y5.p_2.a;
            case 26:
                this.callback.invoke(ScanMode.CONSUME);
                return y5.p_2.a;
            case 27:
                // Sends null, so the callback has to accept a missing value for this kind.
                this.callback.invoke(null);
                return y5.p_2.a;
            case 28:
                this.callback.invoke(-1);
                return y5.p_2.a;
            default:
                this.callback.invoke(1);
                return y5.p_2.a;
        }
    }
}
