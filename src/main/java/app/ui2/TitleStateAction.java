/*
 * Writes a title string and a flag into two state holders when a() is called, with the pair chosen
 * by variant. Variants 0, 2 and 4 store the text with flag false, and variant 3 and any unlisted
 * value store the text with flag null. Variant 1 builds a poster title from the text with flag
 * true. Every branch returns Unit.
 */
package app.ui2;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class TitleStateAction implements M5.a_2 {
    // Selects which state update this instance performs.
    public final int variant;
    public final String text;
    public final v0.V_2 titleState;
    public final v0.V_2 flagState;

    public TitleStateAction(int variant, String text, v0.V_2 titleState, v0.V_2 flagState) {
        this.variant = variant;
        this.text = text;
        this.titleState = titleState;
        this.flagState = flagState;
    }

    @Override
    public final Object a() {
        String title;
        switch (this.variant) {
            case 0:
                this.titleState.setValue(this.text);
                this.flagState.setValue(Boolean.FALSE);
                break;
            case 1:
                // Variant 1 trims the text, and a non-blank result is appended to "Plakát – ", so
                // "  Koncert " becomes "Plakát – Koncert". Null, empty or all-blank text falls
                // through to the fixed title below.
                String raw = this.text;
                if (raw != null) {
                    String trimmed = kotlin.text.StringsKt.trim(raw).toString();
                    if (trimmed == null) {
                        trimmed = null;
                    } else if (kotlin.text.StringsKt.isBlank(trimmed)) {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        String withName = "Plak\u00e1t – " + trimmed;
                        if (withName != null) {
                            title = withName;
                            this.titleState.setValue(title);
                            this.flagState.setValue(Boolean.TRUE);
                            break;
                        }
                    }
                }
                // Reached only when the text is null or blank after trimming; the flag is still
                // set to true.
                title = "Plak\u00e1t k akci";
                this.titleState.setValue(title);
                this.flagState.setValue(Boolean.TRUE);
                break;
            case 2:
                this.titleState.setValue(this.text);
                this.flagState.setValue(Boolean.FALSE);
                break;
            case 3:
                LinkedHashMap labels = LabelMap.labels;
                this.titleState.setValue(this.text);
                this.flagState.setValue(null);
                break;
            case 4:
                this.titleState.setValue(this.text);
                this.flagState.setValue(Boolean.FALSE);
                break;
            default:
                this.titleState.setValue(this.text);
                this.flagState.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
