/*
 * Bundles the arguments of one of two composable calls so they can be replayed later as a
 * two-argument function taking a composer and an int. The variant field is fixed by the
 * constructor that built the object and picks the target. Variant 0 calls
 * FareComposables.CampaignCard with an application, a title, a campaign and two flags. Variant 1
 * calls SettingsComposables.SettingsOptionRow with three strings. The shared fields hold
 * differently typed values in each variant, so invoke casts them back to what its own constructor
 * stored.
 */
package app.ui2;

import app.option.SettingsComposables;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FundraisingCampaignDto;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CampaignActionLambda implements Function2 {
    /**
     * Holds a Function0 in variant 0 and a Function1 in variant 1, matching the parameter each
     * target composable expects.
     */
    public final Function callback;
    public final Object owner;
    public final Function0 onClick;
    public final String title;

    public final Object detail;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final int changed;

    public final int variant;

    public CampaignActionLambda(M131Application m131Application, String str, FundraisingCampaignDto fundraisingCampaignDto, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.variant = 0;
        this.owner = m131Application;
        this.title = str;
        this.detail = fundraisingCampaignDto;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.onClick = function0;
        this.callback = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of the stored changed value is set before it reaches v0.b_2.D;
                // for example, a stored 6 becomes 7. The field itself is left untouched, so every
                // call passes the same value.
                int changedFlags = v0.b_2.D(this.changed | 1);
                FareComposables.CampaignCard((M131Application) this.owner, this.title, (FundraisingCampaignDto) this.detail, this.firstFlag, this.secondFlag, this.onClick, (Function0) this.callback, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = v0.b_2.D(this.changed | 1);
                // In this variant owner and detail were filled with strings by the second
                // constructor, which is why they are cast to String here rather than to the
                // application and campaign types.
                SettingsComposables.SettingsOptionRow(this.title, (String) this.owner, (String) this.detail, this.firstFlag, this.secondFlag, this.onClick, (Function1) this.callback, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public CampaignActionLambda(String str, String str2, String str3, boolean z, boolean z2, Function0 function0, Function1 function1, int i) {
        this.variant = 1;
        this.title = str;
        this.owner = str2;
        this.detail = str3;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.onClick = function0;
        this.callback = function1;
        this.changed = i;
    }
}
