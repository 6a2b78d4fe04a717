/*
 * Draws a read-only preview of a managed event: a heading, a scrolling column with poster, title,
 * organization, optional text sections and one card per ride, then a button that calls onClick.
 * Kind 0 draws this content directly. Other kinds build a new instance with kind 0 and place it
 * inside a container that fills the width and 92% of the available height.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedEventDto
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding

internal class ManagedEventContent(private val onClick: () -> Unit, private val dto: ManagedEventDto, private val kind: Int) {
    @Composable
    operator fun invoke() {
        // kind 0 draws the event preview itself, any other kind wraps it in a surface
        when (kind) {
            0 -> {
                // Only the inner column scrolls, so the heading above it and the button below it
                // stay fixed while the event details move.
                Column(
                    modifier = Modifier.padding(18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start,
                ) {
                    s0.H3_2.b(
                        "Nativní náhled akce",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        s0.P3_2.a.current.m,
                    )
                    // weight(1f) gives this column all height left over after the heading and
                    // button, which pushes the button to the bottom. rememberScrollState keeps the
                    // scroll position across recompositions.
                    Column(
                        modifier = Y3.i6_2.c(Modifier.weight(1f), androidx.compose.foundation.rememberScrollState(), true),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = androidx.compose.ui.Alignment.Start,
                    ) {
                        // The poster gets a fixed box, full width and 260dp high. ContentScale.Fit
                        // scales the whole image to fit inside it without cropping and keeps its
                        // aspect ratio.
                        a3.q_2.c(
                            dto.posterUrl,
                            dto.title,
                            Modifier.fillMaxWidth(1f).height(260.dp),
                            ContentScale.Fit,
                        )
                        s0.H3_2.b(
                            dto.title,
                            null,
                            0L,
                            0L,
                            FontWeight.Bold,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            s0.P3_2.a.current.f,
                        )
                        s0.H3_2.b(
                            dto.organizationName,
                            null,
                            0L,
                            0L,
                            FontWeight.SemiBold,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                        )
                        // Each optional section appears only when its text has non-whitespace
                        // characters. An empty or whitespace-only summary or description is
                        // skipped.
                        if (!dto.summary.isBlank()) {
                            s0.H3_2.b(dto.summary, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null)
                        }
                        if (!dto.description.isBlank()) {
                            s0.H3_2.b(dto.description, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null)
                        }
                        if (!dto.experienceProgram.isBlank()) {
                            // The bold heading sits inside the same check as its text, so a blank
                            // program never leaves an empty "Program" heading.
                            s0.H3_2.b("Program", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null)
                            s0.H3_2.b(dto.experienceProgram, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null)
                        }
                        if (!dto.practicalInfo.isBlank()) {
                            // Same rule as the program: the heading and the text are shown
                            // together or not at all.
                            s0.H3_2.b("Praktické informace", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null)
                            s0.H3_2.b(dto.practicalInfo, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null)
                        }
                        s0.Q1.f(null, 0f, 0L)
                        // The dates heading is drawn even when rides is empty, in which case
                        // nothing follows it.
                        s0.H3_2.b(
                            "Termíny",
                            null,
                            0L,
                            0L,
                            FontWeight.Bold,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                        )
                        // One card per ride, in list order. Each card draws the ride through
                        // ListItemContent7.
                        dto.rides.forEach { ride ->
                            s0.Q1.c(null, null, s0.Q1.m(s0.l0_2.a.current.r, 0L), null, null) @Composable { _: androidx.compose.foundation.layout.ColumnScope ->
                                ListItemContent7(13, ride).render()
                            }
                        }
                    }
                    // Placed after the weighted scrolling column, so it stays visible however long
                    // the event text is. Pressing it calls the onClick passed in.
                    s0.Q1.b(
                        onClick,
                        Modifier.fillMaxWidth(1f),
                        true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        app.ui2.Icons.buttonContent,
                    )
                }
            }
            else -> {
                // The height fraction 0.92 means that, for example, 800dp of available height
                // gives a container 736dp tall.
                s0.f3_2.a(
                    Modifier.fillMaxWidth(1f).fillMaxHeight(0.92f),
                    s0.q2.a.current.c,
                    0L,
                    0L,
                    0f,
                    0f,
                    null,
                ) @Composable {
                    // Must pass kind 0, because any other kind would land back in this branch and
                    // nest containers without end.
                    ManagedEventContent(onClick, dto, 0)()
                }
            }
        }
    }
}
