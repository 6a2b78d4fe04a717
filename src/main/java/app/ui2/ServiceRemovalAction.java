/*
 * Applies one edit to a FareWorkspace for a single id when invoked. kind chooses between calling
 * moveCategory with -1 or 1, switching the entry off through setCategoryEnabled, or rewriting the
 * workspace's services list without that id. Every path returns the Unit value.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRemovalAction implements M5.a_2 {
    public final int kind;
    public final FareWorkspace store;
    public final String serviceId;

    public ServiceRemovalAction(FareWorkspace store, String serviceId, int kind) {
        this.kind = kind;
        this.store = store;
        this.serviceId = serviceId;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.store.moveCategory(-1, this.serviceId);
                return y5.p_2.a;
            case 1:
                this.store.moveCategory(1, this.serviceId);
                return y5.p_2.a;
            case 2:
                this.store.setCategoryEnabled(this.serviceId, false);
                return y5.p_2.a;
            default:
                FareWorkspace workspace = this.store;
                String id = this.serviceId;
                // The path handed to update is the single segment services, the same key the list
                // is read from in body().
                List services = kotlin.collections.CollectionsKt.listOf("services");
                com.google.gson.JsonArray array = new com.google.gson.JsonArray();
                Iterable items = AiSettingsScreens.getJsonList(workspace.body(), "services");
                ArrayList filtered = new ArrayList();
                // Drops every entry whose service_id equals id, so duplicate entries with that id
                // are all removed, while the rest keep their order; each item must be a JsonObject
                // or the cast throws.
                for (Object item : items) {
                    if (!AiSettingsScreens.getStringOrDefault((com.google.gson.JsonObject) item, "service_id", "").equals(id)) {
                        filtered.add(item);
                    }
                }
                for (com.google.gson.JsonObject service : (ArrayList<com.google.gson.JsonObject>) filtered) {
                    // Entries are deep-copied, so the new array shares no nodes with the list read
                    // from body().
                    array.add(service.deepCopy());
                }
                workspace.update(services, array);
                return y5.p_2.a;
        }
    }
}
