/*
 * Holds all arguments of one ReservationManagementScreenKt.showReservationDetail call, including a
 * nested M5.e footer, and repeats that call with the given composer when invoked. Unlike the
 * gallery tile wrapper, both flag words go through v0.b_2.D here.
 */
package app.ui2;

import cz.valrator.kontrola.data.ReservationEventDetailDto;

public final class ReservationDetailLambda2 implements M5.e {
        public final ReservationEventDetailDto reservation;
        public final boolean isEditable;
        public final boolean showHeader;
        public final M5.c_2 onCancel;
        public final M5.c_2 onConfirm;
        public final M5.a_2 onSelect;
        public final boolean isActive;
        public final M5.c_2 onOpen;
        public final M5.c_2 onRefresh;
        public final M5.c_2 onDismiss;
        /**
         * Another M5.e held like this class; it is passed on unchanged to showReservationDetail.
         */
        public final M5.e footer;
        public final M5.c_2 onSubmit;
        public final int changedFlags;
        public final int defaultFlags;

        public ReservationDetailLambda2(ReservationEventDetailDto reservation, boolean isEditable, boolean showHeader,
                        M5.c_2 onCancel, M5.c_2 onConfirm, M5.a_2 onSelect, boolean isActive, M5.c_2 onOpen,
                        M5.c_2 onRefresh, M5.c_2 onDismiss, M5.e footer, M5.c_2 onSubmit, int changedFlags,
                        int defaultFlags) {
                this.reservation = reservation;
                this.isEditable = isEditable;
                this.showHeader = showHeader;
                this.onCancel = onCancel;
                this.onConfirm = onConfirm;
                this.onSelect = onSelect;
                this.isActive = isActive;
                this.onOpen = onOpen;
                this.onRefresh = onRefresh;
                this.onDismiss = onDismiss;
                this.footer = footer;
                this.onSubmit = onSubmit;
                this.changedFlags = changedFlags;
                this.defaultFlags = defaultFlags;
        }

        @Override
        public final Object invoke(Object composerArg, Object flags) {
                v0.n_2 composer = (v0.n_2) composerArg;
                // changedFlags gets its low bit set before v0.b_2.D (2 becomes 3), while
                // defaultFlags goes through v0.b_2.D as it is. Many callbacks share the type
                // M5.c_2, so a reordered argument would still compile.
                ReservationManagementScreenKt.showReservationDetail(reservation, isEditable, showHeader, onCancel, onConfirm, onSelect, isActive, onOpen, onRefresh, onDismiss, footer, onSubmit, composer, v0.b_2.D(changedFlags | 1), v0.b_2.D(defaultFlags));
                return y5.p_2.a;
        }
}
