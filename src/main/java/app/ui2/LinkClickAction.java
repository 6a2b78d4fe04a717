/*
 * Handles a chosen link in one of two ways, selected by kind: kind 0 attaches a URLSpan for web
 * addresses, while any other kind swaps the stored link for the new url and keeps the old one in
 * textState. Both paths end by clearing pendingState to null.
 */
package app.ui2;

import android.text.style.URLSpan;

import java.util.LinkedHashMap;

public final class LinkClickAction implements M5.a_2 {

        public final int kind;

        public final String url;

        public final v0.V_2 linkState;

        public final v0.V_2 textState;

        public final v0.V_2 pendingState;

        public LinkClickAction(String url, v0.V_2 linkState, v0.V_2 textState, v0.V_2 pendingState, int kind) {
            this.kind = kind;
            this.url = url;
            this.linkState = linkState;
            this.textState = textState;
            this.pendingState = pendingState;
        }

        @Override
        public final Object a() {
            kotlin.Unit unit = y5.p_2.a;
            switch (kind) {
                case 0:
                    {
                        // Only web links are turned into a clickable span.
                        if (kotlin.text.StringsKt.startsWith(url, "https://", false) || kotlin.text.StringsKt.startsWith(url, "http://", false)) {
                            DispatcherScreensKt.applySpan(linkState, textState, new URLSpan(url));
                        }
                        LinkedHashMap cache = DispatcherScreensKt.getSectionLabels();
                        pendingState.setValue(null);
                        return unit;
                    }
                default:
                    {
                        LinkedHashMap cache = DispatcherScreensKt.getSectionLabels();
                        // The old link is copied into textState before linkState is overwritten;
                        // reversing these two lines would put the new url into both.
                        textState.setValue((String) linkState.getValue());
                        linkState.setValue(url);
                        pendingState.setValue(null);
                        return unit;
                    }
            }
        }
    }
