/*
 * Click handler that writes a fixed string, or null, into a Compose MutableState, chosen by the
 * index given at construction. Indexes 0–3, 6, 12, 17–24 and 26 write named values such as
 * "opl-admin", "dispatcher" or "gallery-moderation". Indexes 4, 5, 7–11, 13–16, 25, 27 and 28, and
 * any index outside 0–28, write null and so clear the state. Each call returns Unit.
 */
package app.ui2;

import app.functional.ActionCallback;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class RoleSetter implements ActionCallback {
    /**
     * Fixed for the instance's lifetime, so one instance always writes the same value; a different
     * target value needs a new instance with another index.
     */
    public final int index;
    /**
     * This is the androidx Compose MutableState, so a write here is seen by readers of the state
     * during later recomposition.
     */
    public final MutableState target;

    /**
     * The index comes first here, unlike the other handlers, which take their target first.
     */
    public RoleSetter(int i, MutableState mutableState) {
        this.index = i;
        this.target = mutableState;
    }

    @Override
    public final Object run() {
        switch (this.index) {
            // Indexes 0 to 3 write "opl-admin", "dispatcher", "platform-admin" and
            // "public-content" in that order.
            case 0:
                this.target.setValue("opl-admin");
                return Unit.INSTANCE;
            case 1:
                this.target.setValue("dispatcher");
                return Unit.INSTANCE;
            case 2:
                this.target.setValue("platform-admin");
                return Unit.INSTANCE;
            case 3:
                this.target.setValue("public-content");
                return Unit.INSTANCE;
            // This is the first of the null cases; every one of them does exactly what the default
            // branch does.
            case 4:
                this.target.setValue(null);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 5:
                this.target.setValue(null);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            // Index 6 is the only value between 4 and 11 that writes a non-null string.
            case 6:
                this.target.setValue("notices");
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 7:
                this.target.setValue(null);
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 8:
                this.target.setValue(null);
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 9:
                this.target.setValue(null);
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            case 10:
                this.target.setValue(null);
                Unit unit7 = Unit.INSTANCE;
                return unit7;
            case 11:
                this.target.setValue(null);
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            // Index 12 is the only value between 7 and 16 that writes a non-null string.
            case 12:
                this.target.setValue("member-notifications");
                Unit unit9 = Unit.INSTANCE;
                return unit9;
            case 13:
                this.target.setValue(null);
                Unit unit10 = Unit.INSTANCE;
                return unit10;
            case 14:
                this.target.setValue(null);
                Unit unit11 = Unit.INSTANCE;
                return unit11;
            case 15:
                this.target.setValue(null);
                Unit unit12 = Unit.INSTANCE;
                return unit12;
            case 16:
                this.target.setValue(null);
                Unit unit13 = Unit.INSTANCE;
                return unit13;
            // Indexes 17 through 24 form a contiguous run of named values, from "public" through
            // "operations".
            case 17:
                this.target.setValue("public");
                Unit unit14 = Unit.INSTANCE;
                return unit14;
            case 18:
                this.target.setValue("governance");
                Unit unit15 = Unit.INSTANCE;
                return unit15;
            case 19:
                this.target.setValue("inspector");
                Unit unit16 = Unit.INSTANCE;
                return unit16;
            case 20:
                this.target.setValue("volunteers");
                Unit unit17 = Unit.INSTANCE;
                return unit17;
            case 21:
                this.target.setValue("gallery");
                Unit unit18 = Unit.INSTANCE;
                return unit18;
            case 22:
                this.target.setValue("requests");
                Unit unit19 = Unit.INSTANCE;
                return unit19;
            case 23:
                this.target.setValue("operational-documents");
                Unit unit20 = Unit.INSTANCE;
                return unit20;
            case 24:
                this.target.setValue("operations");
                Unit unit21 = Unit.INSTANCE;
                return unit21;
            case 25:
                this.target.setValue(null);
                Unit unit22 = Unit.INSTANCE;
                return unit22;
            // Index 26 sits between the null cases 25 and 27.
            case 26:
                this.target.setValue("gallery-moderation");
                Unit unit23 = Unit.INSTANCE;
                return unit23;
            case 27:
                this.target.setValue(null);
                Unit unit24 = Unit.INSTANCE;
                return unit24;
            case 28:
                this.target.setValue(null);
                Unit unit25 = Unit.INSTANCE;
                return unit25;
            // Covers negative indexes and any index above 28, so an out-of-range index clears the
            // state instead of failing.
            default:
                this.target.setValue(null);
                Unit unit26 = Unit.INSTANCE;
                return unit26;
        }
    }
}
