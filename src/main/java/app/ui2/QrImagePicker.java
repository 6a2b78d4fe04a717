/*
 * Zero-argument action that builds a SharePropagationFileJob tagged "qr" for kind 0 or "image" for
 * any other kind. The job receives the application, both strings, the Context and both states, and
 * is passed with the coroutine scope held in state1 to W5.x_2.w. The action returns Unit.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.M131Application;

public final class QrImagePicker implements M5.a_2 {
    public final int kind;
    public final Context application;
    public final M131Application context;
    public final String first;
    public final String second;
    public final kotlinx.coroutines.CoroutineScope state1;
    public final v0.V_2 state2;
    public final v0.V_2 state3;

    public QrImagePicker(kotlinx.coroutines.CoroutineScope coroutineScope, M131Application m131Application, String str, String str2, Context context, v0.V_2 mutableState, v0.V_2 mutableState2, int i9) {
        // kind comes straight from the last argument, so a caller picks "qr" with 0 and "image"
        // with any other value, such as 1.
        this.kind = i9;
        this.state1 = coroutineScope;
        this.context = m131Application;
        this.first = str;
        this.second = str2;
        this.application = context;
        this.state2 = mutableState;
        this.state3 = mutableState2;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                W5.x_2.w(this.state1, null, null, new SharePropagationFileJob("qr", this.context, this.first, this.second, this.application, this.state2, this.state3, null), 3);
                return y5.p_2.a;
            default:
                W5.x_2.w(this.state1, null, null, new SharePropagationFileJob("image", this.context, this.first, this.second, this.application, this.state2, this.state3, null), 3);
                return y5.p_2.a;
        }
    }
}
