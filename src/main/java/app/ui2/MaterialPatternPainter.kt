/*
 * Draws a strip of cellSize cells, each 68 units long, into a DrawScope, stretched to fill the
 * scope and turned in quarter turns. Every shape is laid out in one unrotated pattern space that
 * is patternLength wide and 68 high, and a single transform maps that space onto the canvas. Draw
 * order matters because later shapes cover earlier ones: body fill and outline, a texture chosen
 * by the material string, a narrower band along the top, two dark end bars, then faint dividers
 * between cells.
 */
package app.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform

internal class MaterialPatternPainter(
    private val rotationDegrees: Int,
    private val cellSize: Int,
    private val tintColor: Color,
    private val material: String
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // At 0 and 180 degrees the cells run along the x axis
            val horizontal = listOf(0, 180).contains(rotationDegrees)
            val patternSize = 68f
            // Each cell adds 68 units of length, so cellSize 3 gives a patternLength of 204.
            val patternLength = cellSize * patternSize
            val outlineColor = Color(0xFF193044)
            // The strip's length maps to the scope's width when horizontal and to its height
            // otherwise, so the two axes are scaled separately; a 3-cell strip at 90 degrees in a
            // 68 by 204 px scope gets a scale of 1 on both axes.
            val scale = size.width / if (horizontal) {
                patternLength
            } else {
                patternSize
            }
            val yScale = size.height / if (horizontal) {
                patternSize
            } else {
                patternLength
            }
            withTransform({
                scale(scaleX = scale, scaleY = yScale, pivot = Offset.Zero)
                // Shift the origin back into view after rotating around the top-left corner
                when (rotationDegrees) {
                    90 -> translate(left = patternSize, top = 0f)
                    // At 90 degrees a pattern point (x, y) first turns to (-y, x), and the 68
                    // shift moves it to (68 - y, x); at 180 the shift turns (-x, -y) into
                    // (patternLength - x, 68 - y).
                    180 -> translate(left = patternLength, top = patternSize)
                    270 -> translate(left = 0f, top = patternLength)
                }
                rotate(degrees = rotationDegrees.toFloat(), pivot = Offset.Zero)
            }) {
                val fill = tintColor
                // The body is inset 5 units at each end, so a 204 length gives a 194-unit body
                // running from x 5 to x 199.
                val plugLength = patternLength - 10f
                drawRoundRect(
                    color = fill,
                    topLeft = Offset(5f, 14f),
                    size = Size(plugLength, 44f),
                    cornerRadius = CornerRadius(8f, 8f)
                )
                // The stroke is drawn after the fill with the same geometry, so the outline sits
                // on top of the tint.
                drawRoundRect(
                    color = outlineColor,
                    topLeft = Offset(5f, 14f),
                    size = Size(plugLength, 44f),
                    cornerRadius = CornerRadius(8f, 8f),
                    style = Stroke(width = 2f)
                )
                // Material names match exactly and case-sensitively, and any other string adds no
                // texture.
                when (material) {
                    "fabric" -> {
                        // Slanted strokes start every 9 units from x 12 and stop before
                        // patternLength - 10. Each end x is capped at patternLength - 8, so the
                        // last strokes stay inside the body, which ends at patternLength - 5.
                        for (step in 12 until patternLength.toInt() - 10 step 9) {
                            drawLine(
                                color = Color.White.copy(alpha = 0.35f),
                                start = Offset(step.toFloat(), 22f),
                                end = Offset((step + 12).toFloat().coerceAtMost(patternLength - 8), 52f),
                                strokeWidth = 1f
                            )
                        }
                    }

                    "wood" -> {
                        // This loop gives horizontal lines at y 24, 31, 38, 45 and 52.
                        for (stripe in 24..52 step 7) {
                            drawLine(
                                color = outlineColor.copy(alpha = 0.5f),
                                start = Offset(8f, stripe.toFloat()),
                                end = Offset(patternLength - 8f, stripe.toFloat()),
                                strokeWidth = 1f
                            )
                        }
                    }

                    "leather" -> {
                        // Each 18-unit step draws a pair of short marks, one in the upper half
                        // between y 23 and 29 and one in the lower half between y 43 and 48.
                        for (notch in 14 until patternLength.toInt() - 8 step 18) {
                            drawLine(
                                color = Color.White.copy(alpha = 0.5f),
                                start = Offset(notch.toFloat(), 23f),
                                end = Offset((notch + 6).toFloat(), 29f),
                                strokeWidth = 1.5f
                            )
                            drawLine(
                                color = Color.White.copy(alpha = 0.35f),
                                start = Offset((notch + 9).toFloat(), 43f),
                                end = Offset((notch + 4).toFloat(), 48f),
                                strokeWidth = 1.5f
                            )
                        }
                        // A single line runs along y 34, which is the vertical middle of the
                        // 44-unit body that spans y 14 to 58.
                        drawLine(
                            color = Color.White.copy(alpha = 0.3f),
                            start = Offset(12f, 34f),
                            end = Offset(patternLength - 12f, 34f),
                            strokeWidth = 2f
                        )
                    }

                    "vinyl" -> {
                        // Vinyl gets only one thick line near the top of the body, at y 25.
                        drawLine(
                            color = Color.White.copy(alpha = 0.5f),
                            start = Offset(12f, 25f),
                            end = Offset(patternLength - 12f, 25f),
                            strokeWidth = 3f
                        )
                    }
                }
                val headWidth = 12f
                // The band spans y 8 to 20, so it overlaps the body's top edge at 14. Because it
                // is drawn after the texture, it covers any texture in that range.
                drawRoundRect(
                    color = fill,
                    topLeft = Offset(5f, 8f),
                    size = Size(plugLength, headWidth),
                    cornerRadius = CornerRadius(5f, 5f)
                )
                drawRoundRect(
                    color = outlineColor,
                    topLeft = Offset(5f, 8f),
                    size = Size(plugLength, headWidth),
                    cornerRadius = CornerRadius(5f, 5f),
                    style = Stroke(width = 2f)
                )
                val riserHeight = 29f
                // Two 6-unit bars run from y 24 to 53, on the left at x 2 to 8 and on the right at
                // patternLength - 8 to patternLength - 2, straddling the body's 5-unit inset at
                // each end.
                drawRoundRect(
                    color = outlineColor,
                    topLeft = Offset(2f, 24f),
                    size = Size(6f, riserHeight),
                    cornerRadius = CornerRadius(3f, 3f)
                )
                drawRoundRect(
                    color = outlineColor,
                    topLeft = Offset(patternLength - 8f, 24f),
                    size = Size(6f, riserHeight),
                    cornerRadius = CornerRadius(3f, 3f)
                )
                // Dividers between neighbouring cells
                for (cell in 1 until cellSize) {
                    // Dividers fall on each inner multiple of 68, for example x 68 and 136 when
                    // cellSize is 3; a single cell draws none.
                    val x = cell * patternSize
                    drawLine(
                        color = outlineColor.copy(alpha = 0.35f),
                        start = Offset(x, 25f),
                        end = Offset(x, 51f),
                        strokeWidth = 1f
                    )
                }
            }
        }
    }
}
