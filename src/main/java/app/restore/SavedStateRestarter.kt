package app.restore

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistry.SavedStateProvider

/**
 * Registers itself under the restarter key and saves the names of the classes
 * that should be restored.
 */
class SavedStateRestarter(registry: SavedStateRegistry) : SavedStateProvider {

    @JvmField
    val classesToRestore: LinkedHashSet<String> = LinkedHashSet()

    init {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        val bundle = bundleOf()
        val list = classesToRestore.toList()
        // putStringArrayList takes only an ArrayList, so the list is copied when toList returned
        // some other List type.
        bundle.putStringArrayList(
            "classes_to_restore",
            if (list is ArrayList<String>) list else ArrayList(list)
        )
        return bundle
    }

}
