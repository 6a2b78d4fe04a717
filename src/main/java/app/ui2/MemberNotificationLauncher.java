/*
 * Runs one of two click actions, chosen by the constructor that was used. The first constructor
 * sets label to 0 and leads to a MailDetailLoader. The second sets label to 1 and leads to a
 * MarkMemberNotificationRead. Both actions hand the new task object, the scope and the value 3 to
 * W5.x_2.w. The task receives the same busyState, errorState and publicContext objects that this
 * launcher holds.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.MailMessageSummaryDto;
import cz.valrator.kontrola.data.MemberNotificationEntity;

import java.time.format.DateTimeFormatter;

public final class MemberNotificationLauncher implements M5.a_2 {
    public final int label;
    /**
     * Holds a ReservationMailScope when label is 0 and a MemberNotificationEntity when label is 1,
     * and a() casts it to match.
     */
    public final Object input;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 busyState;
    public final v0.V_2 errorState;
    public final M131Application application;
    public final boolean enabled;
    /**
     * Holds a MailMessageSummaryDto for label 0 and an M5.c_2 for label 1.
     */
    public final Object payload;
    public final v0.V_2 publicContext;

    public MemberNotificationLauncher(final boolean inlineLabel, final kotlinx.coroutines.CoroutineScope coroutineScope, final ReservationMailScope mailScope, final M131Application fileSearchHost, final MailMessageSummaryDto contentLines, final v0.V_2 toggleIcon, final v0.V_2 leadingIcon, final v0.V_2 value) {
        this.label = 0;
        this.enabled = inlineLabel;
        this.scope = coroutineScope;
        this.input = mailScope;
        this.application = fileSearchHost;
        this.payload = contentLines;
        this.busyState = toggleIcon;
        this.errorState = leadingIcon;
        this.publicContext = value;
    }

    public MemberNotificationLauncher(final MemberNotificationEntity takePhotoToPost, final kotlinx.coroutines.CoroutineScope colors, final v0.V_2 flContext, final v0.V_2 valueChange, final M131Application s, final boolean ctx, final M5.c_2 fileNameState, final v0.V_2 publicContext) {
        this.label = 1;
        this.input = takePhotoToPost;
        this.scope = colors;
        this.busyState = flContext;
        this.errorState = valueChange;
        this.application = s;
        this.enabled = ctx;
        this.payload = fileNameState;
        this.publicContext = publicContext;
    }

    /**
     * Returns y5.p_2.a on every path, including the early exits.
     */
    @Override
    public final Object a() {
        final kotlin.Unit interestMemoryText = y5.p_2.a;
        final kotlinx.coroutines.CoroutineScope body = this.scope;
        final Object targetDto = this.payload;
        final Object ctx = this.input;
        switch (this.label) {
            // Label 1 reaches this default branch; only the two constructors set label, so it is
            // always 0 or 1.
            default: {
                final v0.V_2 reviewBusy = this.busyState;
                // reading the formatter makes sure its holder class is initialized
                final DateTimeFormatter dateFormatter = NotificationScreens.dateTimeFormatter;
                // Blocks a second request while busyState is true. This method sets busyState to
                // true but never clears it.
                if ((Boolean) reviewBusy.getValue()) {
                    return interestMemoryText;
                }
                reviewBusy.setValue(Boolean.TRUE);
                this.errorState.setValue(null);
                W5.x_2.w(body, null, null, new MarkMemberNotificationRead(this.application, (MemberNotificationEntity) ctx, this.enabled, (M5.c_2) targetDto, this.publicContext, this.errorState, this.busyState, null), 3);
                return interestMemoryText;
            }
            case 0: {
                // For label 0, enabled set to true skips the load entirely. Unlike label 1, this
                // path has no busy check.
                if (this.enabled) {
                    return interestMemoryText;
                }
                W5.x_2.w(body, null, null, new MailDetailLoader((ReservationMailScope) ctx, this.application, (MailMessageSummaryDto) targetDto, this.busyState, this.errorState, this.publicContext, null), 3);
                return interestMemoryText;
            }
        }
    }
}
