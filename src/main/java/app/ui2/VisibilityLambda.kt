package app.ui2

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class VisibilityLambda(
    @JvmField val kind: Int,
    @JvmField val brandSlug: String?,
    @JvmField val page: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be an JsonObject settings object.
        val settings = p1 as JsonObject
        when (kind) {
        0 -> {
            // The path keys on brandSlug, which may be null here; enabling writes an empty JsonPrimitive
            // and disabling writes null.
            JsonEdits.setAtPath(settings, listOf("default_prices", brandSlug), if (page) JsonPrimitive("") else null)
            return Unit
        }
        else -> {
            // In this branch brandSlug must be non-null, or the call throws NullPointerException.
            val slug = brandSlug!!
            JsonObjects.childObject(settings, slug).addProperty("visible", page)
            return Unit
        }
    }
}
}
