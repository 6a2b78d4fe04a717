/*
 * Renders one section of a SystemErrorDetailDto, chosen by mode. Mode 0 shows the status code, 1
 * the request line with domain, URL and view lines, 2 the message, 3 the context JSON, and any
 * other value the traceback. Every branch first checks the low two bits of o2 and composer.C(); on
 * a match it calls composer.T() and returns without drawing. A blank field is replaced with a
 * fixed Czech placeholder text, so a drawn line is never empty.
 */
package app.ui2;

import cz.valrator.kontrola.data.SystemErrorDetailDto;
import androidx.compose.ui.text.font.FontWeight;

public final class ErrorDetailContent implements M5.e {
    public final SystemErrorDetailDto dto;
    public final int mode;

    public ErrorDetailContent(final SystemErrorDetailDto dto, final int mode) {
        this.mode = mode;
        this.dto = dto;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (mode) {
            case 0:
            {
                final v0.n_2 composer = (v0.n_2)o;
                // Bit test example: o2 = 6 gives 6 & 3 = 2, so the early return happens if C() is
                // true. o2 = 7 gives 3, so the text is drawn.
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                    return y5.p_2.a;
                }
                final SystemErrorDetailDto dto = this.dto;
                // The status code is turned into text with String.valueOf; for example, 500
                // becomes "500".
                String valueOf = String.valueOf(dto.getStatusCode());
                // The color is derived from the same status code by SystemErrorScreen.statusColor,
                // so the number and its color always agree.
                final long statusColor = SystemErrorScreen.statusColor(dto.getStatusCode());
                // The text style is the g field of the object that composer.l returns for
                // s0.P3_2.a.
                final androidx.compose.ui.text.TextStyle textStyle = ((s0.O3_2)composer.l(s0.P3_2.a)).g;
                // Passes the padded modifier (13 and 8), the status color and the ExtraBold
                // weight. The remaining arguments are given as zero, null or false.
                s0.H3_2.b(valueOf, androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 13, 8), statusColor, 0L, FontWeight.Companion.getExtraBold(), null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 196656, 0, 65496);
                return y5.p_2.a;
            }
            case 1:
            {
                final v0.n_2 composer = (v0.n_2)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                    return y5.p_2.a;
                }
                final SystemErrorDetailDto dto2 = this.dto;
                // Joins method and path with one space; for example, GET and /api/x give "GET
                // /api/x". Unlike the three lines below, this one has no blank check.
                SystemErrorScreen.errorText(0, dto2.getMethod() + " " + dto2.getPath(), composer);
                final String hostname = dto2.getHostname();
                final StringBuilder append = new StringBuilder("Doména: ");
                String str;
                // Blank means empty or whitespace only. Such a hostname prints as "Doména:
                // neuvedena" ("not stated") instead of an empty label.
                if (kotlin.text.StringsKt.isBlank(hostname)) {
                    str = "neuvedena";
                }
                else {
                    str = hostname;
                }
                s0.H3_2.b(append.append(str).toString(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                final String routeName = dto2.getRouteName();
                final StringBuilder append2 = new StringBuilder("URL: ");
                String str2;
                // A blank route name is replaced by "nerozpoznána" ("not recognized") after the
                // "URL: " prefix.
                if (kotlin.text.StringsKt.isBlank(routeName)) {
                    str2 = "nerozpoznána";
                }
                else {
                    str2 = routeName;
                }
                s0.H3_2.b(append2.append(str2).toString(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                final String viewName = dto2.getViewName();
                final StringBuilder append3 = new StringBuilder("View: ");
                String str3;
                // A blank view name gets its own placeholder, in the neuter grammatical form to
                // agree with "View".
                if (kotlin.text.StringsKt.isBlank(viewName)) {
                    str3 = "nerozpoznáno";
                }
                else {
                    str3 = viewName;
                }
                s0.H3_2.b(append3.append(str3).toString(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return y5.p_2.a;
            }
            case 2:
            {
                final v0.n_2 composer = (v0.n_2)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                    return y5.p_2.a;
                }
                final String message = this.dto.getMessage();
                String message2;
                // A blank message is replaced by a sentence saying there is no additional message.
                if (kotlin.text.StringsKt.isBlank(message)) {
                    message2 = "Bez doplňující zprávy.";
                }
                else {
                    message2 = message;
                }
                SystemErrorScreen.errorText(0, message2, composer);
                return y5.p_2.a;
            }
            case 3:
            {
                final v0.n_2 composer = (v0.n_2)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                    return y5.p_2.a;
                }
                final String contextJson = this.dto.getContextJson();
                String s;
                if (kotlin.text.StringsKt.isBlank(contextJson)) {
                    // A blank context becomes the empty JSON object "{}", so the section still
                    // shows valid JSON.
                    s = "{}";
                }
                else {
                    s = contextJson;
                }
                SystemErrorScreen.errorText(0, s, composer);
                return y5.p_2.a;
            }
            default:
            {
                final v0.n_2 composer = (v0.n_2)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.C()) {
                    composer.T();
                    return y5.p_2.a;
                }
                final String traceback = this.dto.getTraceback();
                String s2;
                if (kotlin.text.StringsKt.isBlank(traceback)) {
                    s2 = "Pro tuto HTTP odpověď není stack trace k dispozici.";
                }
                else {
                    s2 = traceback;
                }
                SystemErrorScreen.errorText(0, s2, composer);
                return y5.p_2.a;
            }
        }
    }
}
