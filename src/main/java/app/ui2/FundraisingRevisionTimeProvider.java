/*
 * Provides a default time string for a fundraising revision field. classId 0 gives the start and
 * any other value gives the end. A stored start or end string is cut to its first 16 characters.
 * Without a revision or that field, it falls back to the current time, shifted and formatted with
 * the shared formatter, and wraps the result through RuntimeUtils.wrap.
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingRevisionDto;

import M5.ActionCallback;
import kotlin.text.StringsKt;
import v0.RuntimeUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class FundraisingRevisionTimeProvider implements ActionCallback {
    public final int classId;
    public final DateTimeFormatter formatter;
    public final FundraisingRevisionDto revision;

    public FundraisingRevisionTimeProvider(FundraisingRevisionDto revision, DateTimeFormatter formatter, int classId) {
        this.classId = classId;
        this.revision = revision;
        this.formatter = formatter;
    }

    @Override // M5.ActionCallback
    public final Object invoke() {
        int i = this.classId;
        DateTimeFormatter dateTimeFormatter = this.formatter;
        String raw;
        String result;
        switch (i) {
            case 0:
                FundraisingRevisionDto fundraisingRevisionDto = this.revision;
                if (fundraisingRevisionDto != null) {
                    String compose = fundraisingRevisionDto.getStartsAt();
                    if (compose != null) {
                        // take keeps at most 16 characters: a 20-character value keeps its first
                        // 16, and a shorter one is kept whole.
                        result = StringsKt.take(compose, 16);
                        return RuntimeUtils.wrap(result);
                    }
                }
                // Start fallback: one hour before now.
                result = LocalDateTime.now().minusHours(1).format(dateTimeFormatter);
                return RuntimeUtils.wrap(result);
            default:
                FundraisingRevisionDto fundraisingRevisionDto2 = this.revision;
                if (fundraisingRevisionDto2 != null) {
                    raw = fundraisingRevisionDto2.getEndsAt();
                    if (raw != null) {
                        result = StringsKt.take(raw, 16);
                        return RuntimeUtils.wrap(result);
                    }
                }
                // End fallback: sixty days after now.
                result = LocalDateTime.now().plusDays(60).format(dateTimeFormatter);
                return RuntimeUtils.wrap(result);
        }
    }
}
