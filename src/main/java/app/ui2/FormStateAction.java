/*
 * Packs many small UI event handlers into one ActionCallback. The constructor stores two
 * MutableState holders and a kind code, and invoke picks a branch by kind that either writes new
 * values into those holders or passes them to DispatcherScreensKt.applySpan with a text style
 * span. What each holder contains depends on kind, so whoever builds the object must pair the code
 * with holders of matching content, because branches cast or unbox what they read. Every branch
 * returns Unit.INSTANCE.
 */
package app.ui2;

import android.graphics.Color;
import android.text.Layout;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import app.functions.ActionCallback;
import kotlin.Unit;
import app.runtime.MutableState;

import cz.valrator.kontrola.data.CreationEventFormDto;

public final class FormStateAction implements ActionCallback {
    public final int kind;
    public final MutableState stateA;
    public final MutableState stateB;

    /**
     * Kinds 0 to 28 each have their own case. Any other value, negative ones included, takes the
     * default branch, which acts like kinds 23 to 28.
     */
    public FormStateAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                int flags = ManagedEventComposables.flags;
                this.stateA.setValue(null);
                // Clears stateA and lowers the integer in stateB by one, so 3 becomes 2. There is
                // no lower bound, so 0 becomes -1.
                this.stateB.setValue(ManagedEventComposables.getIntValue(this.stateB) - 1);
                break;
            }
            case 1: {
                int flags = ManagedEventComposables.flags;
                // Copies stateA's value into stateB. The cast lets null through but throws
                // ClassCastException if stateA holds anything other than a CreationEventFormDto.
                this.stateB.setValue((CreationEventFormDto) this.stateA.getValue());
                break;
            }
            case 2: {
                int flags = ManagedEventComposables.flags;
                this.stateA.setValue(null);
                this.stateB.setValue(Boolean.FALSE);
                break;
            }
            case 3:
                // StyleSpan style 1 is Typeface.BOLD, and kind 7 below uses 2, which is
                // Typeface.ITALIC.
                DispatcherScreensKt.applySpan(this.stateA, this.stateB, new StyleSpan(1));
                break;
            case 4:
                // Colours the text with a fixed RGB value built by Color.rgb from red 33, green
                // 101 and blue 58.
                DispatcherScreensKt.applySpan(this.stateA, this.stateB,
                        new ForegroundColorSpan(Color.rgb(33, 101, 58)));
                break;
            case 5:
                // Flips the boolean read from stateA and resets stateB to false, so a second call
                // restores stateA's original value.
                this.stateA.setValue(!DispatcherScreens.getToggleValue(this.stateA));
                this.stateB.setValue(Boolean.FALSE);
                break;
            case 6:
                this.stateA.setValue(!DispatcherScreens.getFlagValue(this.stateA));
                this.stateB.setValue(Boolean.FALSE);
                break;
            case 7:
                DispatcherScreensKt.applySpan(this.stateA, this.stateB, new StyleSpan(2));
                break;
            case 8:
                DispatcherScreensKt.applySpan(this.stateA, this.stateB, new UnderlineSpan());
                break;
            case 9:
                DispatcherScreensKt.applySpan(this.stateA, this.stateB, new StrikethroughSpan());
                break;
            case 10:
                // The true flag makes 24 a size in density-independent pixels rather than raw
                // pixels. The BulletSpan below uses a 20 pixel gap between bullet and text.
                DispatcherScreensKt.applySpan(this.stateA, this.stateB, new AbsoluteSizeSpan(24, true));
                break;
            case 11:
                DispatcherScreensKt.applySpan(this.stateA, this.stateB, new BulletSpan(20));
                break;
            case 12:
                DispatcherScreensKt.applySpan(this.stateA, this.stateB,
                        new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
                break;
            case 13:
                this.stateA.setValue(null);
                this.stateB.setValue(Boolean.TRUE);
                break;
            case 14:
                this.stateA.setValue(null);
                this.stateB.setValue(Boolean.TRUE);
                break;
            case 15:
                // stateB is cleared only when the flag read from stateA is false; when it is true,
                // this branch writes nothing.
                if (!FleetScreens.getFlag(this.stateA)) {
                    this.stateB.setValue(null);
                }
                break;
            case 16:
                if (!FleetScreens.getFlag(this.stateA)) {
                    this.stateB.setValue(null);
                }
                break;
            case 17: {
                int flags = FleetScreens.flags;
                this.stateA.setValue(null);
                // Kinds 17 and 18 differ only in the tab value stored in stateB after stateA is
                // cleared.
                this.stateB.setValue(ManagedEventTab.VEHICLE);
                break;
            }
            case 18: {
                int flags = FleetScreens.flags;
                this.stateA.setValue(null);
                this.stateB.setValue(ManagedEventTab.CONSIST);
                break;
            }
            case 19:
                // Kinds 19 and 20 store a fixed format string in stateA and clear stateB. Kind 21
                // instead writes the literal final and an empty string.
                this.stateA.setValue("csv");
                this.stateB.setValue(null);
                break;
            case 20:
                this.stateA.setValue("camt053");
                this.stateB.setValue(null);
                break;
            case 21:
                this.stateA.setValue("final");
                this.stateB.setValue("");
                break;
            case 22:
                this.stateA.setValue(null);
                this.stateB.setValue(Boolean.FALSE);
                break;
            case 23:
                if (!FundraisingScreensKt.getFlag(this.stateA)) {
                    this.stateB.setValue(null);
                }
                break;
            case 24:
                if (!FundraisingScreensKt.getFlag(this.stateA)) {
                    this.stateB.setValue(null);
                }
                break;
            case 25:
                if (!FundraisingScreensKt.getFlag(this.stateA)) {
                    this.stateB.setValue(null);
                }
                break;
            case 26:
                if (!FundraisingScreensKt.getFlag(this.stateA)) {
                    this.stateB.setValue(null);
                }
                break;
            case 27:
                if (!FundraisingScreensKt.getFlag(this.stateA)) {
                    this.stateB.setValue(null);
                }
                break;
            case 28:
                if (!FundraisingScreensKt.getFlag(this.stateA)) {
                    this.stateB.setValue(null);
                }
                break;
            // Besides kinds 23 to 28, any kind without its own case lands here and clears stateB
            // when FundraisingScreensKt reports false for stateA.
            default:
                if (!FundraisingScreensKt.getFlag(this.stateA)) {
                    this.stateB.setValue(null);
                }
        }

        return unit;
    }
}
