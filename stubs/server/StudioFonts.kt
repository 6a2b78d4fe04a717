// Stand-in for the app's server: a studio font asset normalised (its family, weight and style read, the file made a WOFF2).
package server

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** A font normalised: the WOFF2 file and what the asset lists of it (`font_family`, `font_weight`, `font_style`). */
internal class NormalizedFont(val bytes: ByteArray, val family: String, val weight: Int, val style: String)

/**
 * A TrueType or OpenType font (sfnt) read from its tables: the family from `name` (the typographic family, ID 16, else
 * ID 1), the weight from `OS/2` (usWeightClass, to the nearest of 400–700), italic from `OS/2` fsSelection or `head`
 * macStyle. It is written again as a WOFF2 whose tables are kept untransformed in uncompressed Brotli meta-blocks.
 */
internal object StudioFonts {
    /** [bytes] normalised, or null for a file that is no font with a family name. */
    fun normalize(bytes: ByteArray): NormalizedFont? = runCatching {
        val font = ByteBuffer.wrap(bytes)
        val flavor = font.getInt(0).takeIf { it == 0x00010000 || it == 0x4F54544F || it == 0x74727565 } ?: return null
        val tables = (0 until (font.getShort(4).toInt() and 0xFFFF)).associate { i ->
            val entry = 12 + 16 * i
            String(bytes, entry, 4, Charsets.ISO_8859_1) to bytes.copyOfRange(font.getInt(entry + 8), font.getInt(entry + 8) + font.getInt(entry + 12))
        }
        val family = tables["name"]?.let { familyName(ByteBuffer.wrap(it)) }?.takeIf { it.isNotBlank() } ?: return null
        val os2 = tables["OS/2"]?.let { ByteBuffer.wrap(it) }
        val weight = (((os2?.getShort(4)?.toInt() ?: 400) + 50) / 100 * 100).coerceIn(400, 700)
        val italic = (os2?.getShort(62)?.toInt() ?: 0) and 1 != 0 || tables["head"]?.let { ByteBuffer.wrap(it).getShort(44).toInt() and 2 != 0 } == true
        NormalizedFont(woff2(flavor, tables.toList()), family, weight, if (italic) "italic" else "normal")
    }.getOrNull()

    /** The family of a `name` table: ID 16 before ID 1, a Unicode or Windows record (UTF-16BE) before a Macintosh one. */
    private fun familyName(name: ByteBuffer): String? {
        val storage = name.getShort(4).toInt() and 0xFFFF
        val records = (0 until (name.getShort(2).toInt() and 0xFFFF)).map { 6 + 12 * it }
        return listOf(16, 1).firstNotNullOfOrNull { id ->
            records.filter { name.getShort(it + 6).toInt() == id }.sortedBy { if (name.getShort(it).toInt() == 1) 1 else 0 }.firstOrNull()?.let {
                val text = ByteArray(name.getShort(it + 8).toInt() and 0xFFFF).also { out -> name.get(storage + (name.getShort(it + 10).toInt() and 0xFFFF), out) }
                String(text, if (name.getShort(it).toInt() == 1) Charsets.ISO_8859_1 else Charsets.UTF_16BE)
            }
        }
    }

    /** The WOFF2 file of an sfnt's [tables]: each with an explicit tag and the null transform, their data one Brotli stream. */
    private fun woff2(flavor: Int, tables: List<Pair<String, ByteArray>>): ByteArray {
        val directory = ByteArrayOutputStream()
        for ((tag, data) in tables) {
            directory.write(if (tag == "glyf" || tag == "loca") 0xFF else 0x3F)
            directory.write(tag.toByteArray(Charsets.ISO_8859_1))
            (28 downTo 0 step 7).map { data.size ushr it and 0x7F }.dropWhile { it == 0 }.ifEmpty { listOf(0) }
                .let { groups -> groups.forEachIndexed { i, group -> directory.write(if (i < groups.size - 1) group or 0x80 else group) } }
        }
        val stream = brotliStored(tables.fold(ByteArray(0)) { all, table -> all + table.second })
        val length = (48 + directory.size() + stream.size + 3) / 4 * 4
        return ByteBuffer.allocate(length).putInt(0x774F4632).putInt(flavor).putInt(length).putShort(tables.size.toShort()).putShort(0)
            .putInt(12 + 16 * tables.size + tables.sumOf { (it.second.size + 3) / 4 * 4 }).putInt(stream.size).putShort(1).putShort(0)
            .putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).put(directory.toByteArray()).put(stream).array()
    }

    /** [data] as a Brotli stream (window 16 bits) of uncompressed meta-blocks of at most 64 KiB, and the last, empty one. */
    private fun brotliStored(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        var bits = 0L
        var count = 0
        fun put(value: Int, width: Int) {
            bits = bits or (value.toLong() shl count)
            count += width
            while (count >= 8) { out.write((bits and 0xFF).toInt()); bits = bits ushr 8; count -= 8 }
        }
        fun toByte() { if (count > 0) put(0, 8 - count) }
        put(0, 1)
        for (start in data.indices step 65536) {
            val size = minOf(65536, data.size - start)
            // Not the last; four nibbles of length; uncompressed, from the next byte.
            put(0, 1); put(0, 2); put(size - 1, 16); put(1, 1); toByte()
            out.write(data, start, size)
        }
        put(1, 1); put(1, 1); toByte()
        return out.toByteArray()
    }
}
