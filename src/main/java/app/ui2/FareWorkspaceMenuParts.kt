package app.ui2

import com.google.gson.JsonObject

// The fare workspace's figures and permissions that the price list's top-bar menu reads (MenuAndTopBarContent).

class FareWorkspaceStats(val count: Int)

class FareWorkspaceDetail(val stats: FareWorkspaceStats)

class FareWorkspacePermission(private val granted: Boolean) {
    fun isGranted(): Boolean = granted
}

/** The workspace's permissions object (name to granted); a name it lacks is found as null. */
class FareWorkspacePermissions(private val values: JsonObject) {
    fun find(name: String): FareWorkspacePermission? =
        values.get(name)?.takeIf { it.isJsonPrimitive }?.let { FareWorkspacePermission(it.asBoolean) }
}
