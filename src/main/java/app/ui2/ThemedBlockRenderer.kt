/*
 * Renders one organization site preview block as a column padded by 12 dp with 6 dp between
 * children. The block's label, uppercased, always comes first in headingColor; what follows is
 * chosen by block.type, taking text from block.content keys such as "heading", "text" or
 * "caption", and for media types passing the thumbnailUrl and label of block.media at full width
 * with ContentScale.Crop when it is present. Unknown types show a fixed placeholder sentence. Of
 * the three arguments only the second, a v0.n_2, and the third, an int bitmask, are used.
 */
package app.ui2

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.ContentScale
import app.ui2.AdPreviewKt.DisplayText
import app.ui2.AdPreviewKt.OptionalText
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto
import cz.valrator.kontrola.data.OrganizationSitePreviewBlockDto
import java.util.Locale
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class ThemedBlockRenderer(
    val block: OrganizationSitePreviewBlockDto,
    val headingColor: Long,
    val bodyColor: Long,
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        // The body runs unless bits 0x11 of the mask equal 16 and composer.C() is true: a mask of
        // 0x10 gives 16 and consults composer.C(), while 0x11 gives 17 and always renders.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val paddedModifier = modifier.padding(12f.dp)
            val spacing = 6f
            val measurePolicy = c0.v_2.a(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.Start, composer, 6)
            // These values are captured before composer.d0(), and the hash is written only when
            // composer.O is true or composer.N() differs from it.
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = H0.a_2.c(paddedModifier, composer)
            val nodeFactory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, localMap, composer)
            val setCompositeKeyHash = g1.k_2.g
            if (composer.O || composer.N() != compositeKeyHash) {
                A.e.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materializedModifier, composer)
            val block = this.block
            // Locale.ROOT keeps the uppercasing the same under every device locale, for example
            // avoiding the Turkish dotless-i rule.
            val label = block.label.uppercase(Locale.ROOT)
            val labelStyle = (composer.l(s0.P3_2.a) as s0.O3_2).o
            s0.H3_2.b(
                label,
                null,
                headingColor,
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
                labelStyle,
                composer,
                0,
                0,
                65530,
            )
            val type = block.type
            val contentScale = ContentScale.Crop
            // Matching is exact and case-sensitive; each branch opens with composer.Z under its
            // own key and closes with composer.q(false), so a new type needs both calls and a
            // distinct key.
            when (type) {
                "gallery" -> {
                    composer.Z(-1676755897)
                    OptionalText(block.content["heading"], bodyColor, composer, 0)
                    val gallerySpacing = s3.c_2.b(spacing, composer, 5004770)
                    val blockChanged = composer.j(block)
                    var onSelect = composer.N()
                    // onSelect is rebuilt and stored through composer.k0 only when
                    // composer.j(block) returns true or the stored value equals v0.k_2.a;
                    // otherwise the value from composer.N() is passed as is.
                    if (blockChanged || onSelect == v0.k_2.a) {
                        onSelect = androidx.room.a_2(21, block)
                        composer.k0(onSelect)
                    }
                    composer.q(false)
                    @Suppress("UNCHECKED_CAST")
                    Y3.v7.b(
                        null,
                        null,
                        null,
                        gallerySpacing,
                        null,
                        null,
                        false,
                        null,
                        onSelect as (Any?) -> Any,
                        composer,
                        24576,
                        495,
                    )
                    composer.q(false)
                }
                "cta" -> {
                    composer.Z(-1676081833)
                    OptionalText(block.content["heading"], bodyColor, composer, 0)
                    DisplayText(block.content["text"], bodyColor, false, composer, 0, 4)
                    DisplayText(block.content["label"], headingColor, true, composer, 384, 0)
                    composer.q(false)
                }
                "faq", "text" -> {
                    composer.Z(-1677547916)
                    OptionalText(block.content["heading"], bodyColor, composer, 0)
                    // A missing rich_text becomes an empty string; the HTML is turned into plain
                    // text and trimmed, so "<p>Hi</p>" shows as Hi without the trailing line
                    // breaks the paragraph leaves.
                    val richText = block.content["rich_text"]?.toString()
                    DisplayText(
                        Html.fromHtml(richText ?: "", 63).toString().trim(),
                        bodyColor,
                        false,
                        composer,
                        0,
                        4,
                    )
                    composer.q(false)
                }
                "hero" -> {
                    composer.Z(-1678351777)
                    val media: OrganizationSiteMediaOptionDto? = block.media
                    // The inner composer.Z and composer.q pair wraps the null check, so the same
                    // calls run whether or not media is present; the image here is 145 dp high.
                    composer.Z(-1162518121)
                    if (media != null) {
                        a3.q_2.c(
                            media.thumbnailUrl,
                            media.label,
                            modifier.fillMaxWidth(1.0f).height(145f.dp),
                            contentScale,
                            composer,
                            1573248,
                            4024,
                        )
                    }
                    composer.q(false)
                    val heading = block.content["heading"]
                    // A null heading falls back to eyebrow, so content {"eyebrow": "New"} shows
                    // New; if both are null, null reaches OptionalText.
                    OptionalText(heading ?: block.content["eyebrow"], bodyColor, composer, 0)
                    DisplayText(block.content["text"], bodyColor, false, composer, 0, 4)
                    DisplayText(block.content["cta_label"], headingColor, true, composer, 384, 0)
                    composer.q(false)
                }
                "image", "video" -> {
                    composer.Z(-1677298335)
                    val media: OrganizationSiteMediaOptionDto? = block.media
                    // Same structure as hero but 150 dp high, followed only by the caption.
                    composer.Z(-1162483945)
                    if (media != null) {
                        a3.q_2.c(
                            media.thumbnailUrl,
                            media.label,
                            modifier.fillMaxWidth(1.0f).height(150f.dp),
                            contentScale,
                            composer,
                            1573248,
                            4024,
                        )
                    }
                    composer.q(false)
                    DisplayText(block.content["caption"], bodyColor, false, composer, 0, 4)
                    composer.q(false)
                }
                "heading" -> {
                    composer.Z(-1162496135)
                    OptionalText(block.content["text"], bodyColor, composer, 0)
                    composer.q(false)
                }
                "columns" -> {
                    composer.Z(-1675790805)
                    OptionalText(block.content["heading"], bodyColor, composer, 0)
                    DisplayText(block.content["items"], bodyColor, false, composer, 0, 4)
                    composer.q(false)
                }
                "divider" -> {
                    composer.Z(-1162429786)
                    // Only a call to s0.Q1.f with headingColor follows the label for a divider.
                    s0.Q1.f(null, 0.0f, headingColor, composer, 0, 3)
                    composer.q(false)
                }
                else -> {
                    // Any type string not listed above lands here, and the label has still been
                    // shown first.
                    composer.Z(-1162427755)
                    s0.H3_2.b(
                        "Dynamick\u00fd obsah dopln\u00ed server z ve\u0159ejn\u00fdch dat spolku.",
                        null,
                        bodyColor,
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
                        null,
                        composer,
                        6,
                        0,
                        131066,
                    )
                    composer.q(false)
                }
            }
            // composer.q(true) ends the sequence begun by composer.d0() after whichever branch
            // ran.
            composer.q(true)
        }
        return Unit
    }
}
