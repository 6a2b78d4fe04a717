/*
 * Two-argument callback that forwards its stored values to one of three screen functions chosen by
 * mode: AiSettingsScreens.ShapeContent for mode 0, FareComposables.DayOffsetRow for mode 1, and
 * NotificationScreens.preferenceOption for mode 2. Each constructor sets the mode, and the Object
 * fields hold different kinds of value per mode, so every cast in invoke relies on which
 * constructor ran.
 */
package app.ui2;

import cz.valrator.kontrola.data.NotificationPreferenceDto;
import studio.design.AssetItem;

public final class NotificationPreferenceAction implements M5.e {
    public final int mode;
    /**
     * An AssetItem, a String or a NotificationPreferenceDto for modes 0, 1 and 2.
     */
    public final Object dto;
    public final boolean enabled;
    /**
     * A String in modes 1 and 2, but a callback in mode 0.
     */
    public final Object text;
    public final boolean pushEnabled;
    /**
     * A TimetableClockDraft in mode 1 and a callback in the other modes.
     */
    public final Object onChange;
    public final y5.c_2 onSave;
    /**
     * A TimetableClockDraft in mode 1 and a callback in modes 0 and 2.
     */
    public final Object onCancel;

    public NotificationPreferenceAction(NotificationPreferenceDto notificationPreferenceDto, boolean z8, String str, boolean z9, M5.c_2 function1, M5.c_2 function12, M5.a_2 actionCallback, int i9) {
        this.mode = 2;
        this.dto = notificationPreferenceDto;
        this.enabled = z8;
        this.text = str;
        this.pushEnabled = z9;
        this.onChange = function1;
        this.onSave = function12;
        this.onCancel = actionCallback;
    }

    /**
     * The second argument is unboxed as a Number but its value is not read. The first is cast to
     * v0.n_2 and passed on.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = y5.p_2.a;
        switch (this.mode) {
            case 0:
                ((Number) obj2).intValue();
                // onCancel, text, onChange and onSave are passed in the same order the mode-0
                // constructor received its four callbacks.
                AiSettingsScreens.ShapeContent((AssetItem) this.dto, this.enabled, this.pushEnabled, (M5.a_2) this.onCancel, (M5.a_2) this.text, (M5.a_2) this.onChange, (M5.a_2) this.onSave, (v0.n_2) obj, v0.b_2.D(1));
                return unit;
            case 1:
                ((Number) obj2).intValue();
                // dto, onCancel, text and onChange are passed in the order the mode-1 constructor
                // took its two strings and two drafts.
                FareComposables.DayOffsetRow((String) this.dto, (TimetableClockDraft) this.onCancel, (String) this.text, (TimetableClockDraft) this.onChange, this.enabled, this.pushEnabled, (M5.c_2) this.onSave, (v0.n_2) obj, v0.b_2.D(7));
                return unit;
            default:
                ((Number) obj2).intValue();
                NotificationScreens.preferenceOption((NotificationPreferenceDto) this.dto, this.enabled, (String) this.text, this.pushEnabled, (M5.c_2) this.onChange, (M5.c_2) this.onSave, (M5.a_2) this.onCancel, (v0.n_2) obj, v0.b_2.D(221185));
                return unit;
        }
    }

    /**
     * Mode-0 constructor. The four callbacks go to onCancel, text, onChange and onSave in that
     * order.
     */
    public NotificationPreferenceAction(AssetItem assetItem, boolean z8, boolean z9, M5.a_2 actionCallback, M5.a_2 actionCallback2, M5.a_2 actionCallback3, M5.a_2 actionCallback4, int i9) {
        this.mode = 0;
        this.dto = assetItem;
        this.enabled = z8;
        this.pushEnabled = z9;
        this.onCancel = actionCallback;
        this.text = actionCallback2;
        this.onChange = actionCallback3;
        this.onSave = actionCallback4;
    }

    /**
     * Mode-1 constructor. The two TimetableClockDraft values go to onCancel and onChange, and the
     * function goes to onSave.
     */
    public NotificationPreferenceAction(String str, TimetableClockDraft timetableClockDraft, String str2, TimetableClockDraft timetableClockDraft2, boolean z8, boolean z9, M5.c_2 function1, int i9) {
        this.mode = 1;
        this.dto = str;
        this.onCancel = timetableClockDraft;
        this.text = str2;
        this.onChange = timetableClockDraft2;
        this.enabled = z8;
        this.pushEnabled = z9;
        this.onSave = function1;
    }
}
