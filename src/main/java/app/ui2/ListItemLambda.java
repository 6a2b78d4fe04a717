/*
 * Stores a label, a description, an item list, a selection flag and a click callback. When
 * invoked, it passes them with the composer to PreviewMapperKt.showPreview if switchId is 0, or to
 * showPreviewDetail for any other switchId.
 */
package app.ui2;

import java.util.ArrayList;

public final class ListItemLambda implements M5.e {
        public final int switchId;
        public final String label;
        public final String description;
        /**
         * Holds the caller's list reference, so changes the caller makes to that list are seen on
         * the next invoke.
         */
        public final ArrayList items;
        public final boolean selected;
        public final M5.c_2 onItemClick;

        public ListItemLambda(String label, String description, ArrayList items, boolean selected,
                        M5.c_2 onItemClick, int changedFlags, int switchId) {
                this.switchId = switchId;
                this.label = label;
                this.description = description;
                this.items = items;
                this.selected = selected;
                this.onItemClick = onItemClick;
        }

        @Override
        public final Object invoke(Object composerArg, Object flags) {
                switch (this.switchId) {
                        case 0:
                                v0.n_2 composer = (v0.n_2) composerArg;
                                // Uses the constant 7 as flags rather than a stored value, the
                                // same as the other branch.
                                PreviewMapperKt.showPreview(this.label, this.description, this.items, this.selected, this.onItemClick, composer, v0.b_2.D(7));
                                return y5.p_2.a;
                        default:
                                v0.n_2 detailComposer = (v0.n_2) composerArg;
                                PreviewMapperKt.showPreviewDetail(this.label, this.description, this.items, this.selected, this.onItemClick, detailComposer, v0.b_2.D(7));
                                return y5.p_2.a;
                }
        }
}
