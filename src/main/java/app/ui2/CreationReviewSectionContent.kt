/*
 * Renders a review section as a composable: a title in the titleLarge style, then a bold label and
 * its value for each row. The variant picks the behaviour: 0, 2 and 4 draw the section directly,
 * while 1, 3 and any other value wrap a new instance with variant 0, 2 or 4 in showContainer
 * through composableLambda. Every branch reads the Composer from arg2 and the changed flags from
 * arg3, and arg1 is never read.
 */
package app.ui2

import s0.P3_2.real as LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.CreationReviewSectionDto

/**
 * invoke matches variant exactly, so any number other than 0 to 3 takes the else branch and wraps
 * variant 4.
 */
class CreationReviewSectionContent(
	val section: CreationReviewSectionDto,
	val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

	override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
		when (variant) {
			0 -> {
				val composer = arg2 as Composer
				// The group is skipped only when the flags masked with 0x11 equal 16 and the
				// composer reports skipping. For example, arg3 = 16 gives 16 and may skip, while
				// arg3 = 17 gives 17 and always draws.
				if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Text(
						section.title, null, 0L, 0L, null, null, 0L, null, null,
						0L, 0, false, 0, 0, composer.consume(LocalTypography).titleLarge, composer, 0, 0, 65534
					)
					// With an empty rows list only the title is drawn.
					section.rows.forEach { row ->
						Text(
							row.label, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null,
							0L, 0, false, 0, 0, null, composer, 196608, 0, 131038
						)
						Text(
							row.value, null, 0L, 0L, null, null, 0L, null, null,
							0L, 0, false, 0, 0, null, composer, 0, 0, 131070
						)
					}
				}
				return Unit
			}
			1 -> {
				val composer = arg2 as Composer
				if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					// The nested instance uses variant 0, so the container holds the same
					// title-and-rows layout.
					showContainer(
						composableLambda(composer, -1823731722, true, CreationReviewSectionContent(section, 0)),
						composer, 6
					)
				}
				return Unit
			}
			2 -> {
				val composer = arg2 as Composer
				if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Text(
						section.title, null, 0L, 0L, null, null, 0L, null, null,
						0L, 0, false, 0, 0, composer.consume(LocalTypography).titleLarge, composer, 0, 0, 65534
					)
					section.rows.forEach { row ->
						Text(
							row.label, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null,
							0L, 0, false, 0, 0, null, composer, 196608, 0, 131038
						)
						Text(
							row.value, null, 0L, 0L, null, null, 0L, null, null,
							0L, 0, false, 0, 0, null, composer, 0, 0, 131070
						)
					}
				}
				return Unit
			}
			3 -> {
				val composer = arg2 as Composer
				if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					showContainer(
						composableLambda(composer, 48998917, true, CreationReviewSectionContent(section, 2)),
						composer, 6
					)
				}
				return Unit
			}
			4 -> {
				val composer = arg2 as Composer
				// This is the same test as in the other branches, inverted: drawing returns early,
				// so only the skip case reaches skipToGroupEnd below.
				if (((arg3 as Number).toInt() and 0x11) != 16 || !composer.skipping) {
					Text(
						section.title, null, 0L, 0L, null, null, 0L, null, null,
						0L, 0, false, 0, 0, composer.consume(LocalTypography).titleLarge, composer, 0, 0, 65534
					)
					section.rows.forEach { row ->
						Text(
							row.label, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null,
							0L, 0, false, 0, 0, null, composer, 196608, 0, 131038
						)
						Text(
							row.value, null, 0L, 0L, null, null, 0L, null, null,
							0L, 0, false, 0, 0, null, composer, 0, 0, 131070
						)
					}
					return Unit
				}
				composer.skipToGroupEnd()
				return Unit
			}
			else -> {
				val composer = arg2 as Composer
				if (((arg3 as Number).toInt() and 0x11) != 16 || !composer.skipping) {
					showContainer(
						composableLambda(composer, -1232646516, true, CreationReviewSectionContent(section, 4)),
						composer, 6
					)
					return Unit
				}
				composer.skipToGroupEnd()
				return Unit
			}
		}
	}
}
