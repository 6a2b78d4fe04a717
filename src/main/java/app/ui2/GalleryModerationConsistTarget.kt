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

/**
 * The save half of [GalleryModerationConsistTarget.SAVER]: the target as a list of its id, its kind
 * and the JSON of its consist, vehicles and consist choices, so it fits in saved instance state.
 */
class SegmentStateSaver(private val kind: Int) : (androidx.compose.runtime.saveable.SaverScope, GalleryModerationConsistTarget) -> Any? {
    override fun invoke(scope: androidx.compose.runtime.saveable.SaverScope, target: GalleryModerationConsistTarget): Any? {
        val gson = com.google.gson.Gson()
        return arrayListOf(target.id, target.kind, gson.toJson(target.consist), gson.toJson(target.vehicles), gson.toJson(target.choices))
    }
}

/**
 * The restore half of [GalleryModerationConsistTarget.SAVER]: rebuilds the target from the list
 * [SegmentStateSaver] made. Guess: the vehicles are gallery vehicles and the choices gallery
 * consists, as the moderation photo and video carry them.
 */
class StateRestoreLambda(private val kind: Int) : (Any) -> GalleryModerationConsistTarget? {
    override fun invoke(saved: Any): GalleryModerationConsistTarget? {
        val values = saved as List<*>
        val gson = com.google.gson.Gson()
        val vehicles: List<cz.valrator.kontrola.data.PublicGalleryVehicleDto>? = gson.fromJson(
            values[3] as String,
            object : com.google.gson.reflect.TypeToken<List<cz.valrator.kontrola.data.PublicGalleryVehicleDto>>() {}.type,
        )
        val choices: List<PublicGalleryConsistDto>? = gson.fromJson(
            values[4] as String,
            object : com.google.gson.reflect.TypeToken<List<PublicGalleryConsistDto>>() {}.type,
        )
        return GalleryModerationConsistTarget(
            values[0] as String,
            values[1] as String?,
            gson.fromJson(values[2] as String, PublicGalleryConsistDto::class.java),
            vehicles.orEmpty(),
            choices.orEmpty(),
        )
    }
}
