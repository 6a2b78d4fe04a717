/*
 * Holds an image's source URL, alt text and caption as one value. equals compares all three
 * strings in turn, and hashCode folds them in the same order, so equal blocks always get equal
 * hashes.
 */
package app.ui2

import app.util.HashCombiner

class ImageBlock(
    val sourceUrl: String,
    val altText: String,
    val caption: String,
) : SharedMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageBlock) {
            return false
        }
        if (sourceUrl != other.sourceUrl) {
            return false
        }
        if (altText != other.altText) {
            return false
        }
        if (caption != other.caption) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val hash = sourceUrl.hashCode()
        // This is ((sourceUrl*31 + altText)*31 + caption) in Int arithmetic, which wraps silently
        // on overflow.
        return caption.hashCode() + (hash * 31 + altText.hashCode()) * 31
    }

    override fun toString(): String {
        val sb = StringBuilder("ImageBlock(sourceUrl=")
        return HashCombiner.buildWithSuffix(sb.append(this.sourceUrl).append(", altText=").append(this.altText).append(", caption="), this.caption, ")")
    }
}
