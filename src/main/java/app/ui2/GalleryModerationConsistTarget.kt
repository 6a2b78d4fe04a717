package app.ui2

import androidx.compose.runtime.saveable.Saver
import cz.valrator.kontrola.data.PublicGalleryConsistDto

data class GalleryModerationConsistTarget(
    val id: String,
    val kind: String?,
    val consist: PublicGalleryConsistDto?,
    val vehicles: List<Any>,
    val choices: List<Any>
) {
    companion object {
        /**
         * Lets this target survive recreation when held in saveable state.
         */
        val SAVER = Saver(SegmentStateSaver(11), StateRestoreLambda(20))
    }
}
