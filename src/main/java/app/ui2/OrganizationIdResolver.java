/*
 * Produces a starting occurrence id from a FareWorkspace, falling back to the "id" field of the
 * first JsonObject in the organizations list when occurrenceId() returns null. Selector 0
 * tolerates missing data and may yield null. Any other selector yields a long or throws.
 */
package app.ui2;

import java.util.ArrayList;

public final class OrganizationIdResolver implements M5.a_2 {
    public final int switching_field;
    public final FareWorkspace $categoryState;
    public final ArrayList $organizations;

    public OrganizationIdResolver(FareWorkspace categoryState, ArrayList arrayList, int i) {
        this.switching_field = i;
        this.$categoryState = categoryState;
        this.$organizations = arrayList;
    }

    @Override
    public final Object a() {
        switch (this.switching_field) {
            case 0:
                {
                    Long l = this.$categoryState.occurrenceId();
                    // The fallback runs only when the workspace has no id: an empty list or a
                    // first object without "id" gives null, while a first object {"id": 7} gives
                    // 7.
                    if (l == null) {
                        com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) kotlin.collections.CollectionsKt.firstOrNull(this.$organizations);
                        if (jsonObject != null) {
                            com.google.gson.JsonElement jsonValue = jsonObject.get("id");
                            if (jsonValue != null) {
                                l = jsonValue.getAsLong();
                            } else {
                                l = null;
                            }
                        } else {
                            l = null;
                        }
                    }
                    return v0.b_2.w(l);
                }
            default:
                {
                    Long l = this.$categoryState.occurrenceId();
                    // This case needs a non-empty list whose first object has an "id", because
                    // first throws NoSuchElementException on an empty list.
                    return v0.b_2.w(l != null ? l.longValue() : ((com.google.gson.JsonObject) kotlin.collections.CollectionsKt.first(this.$organizations)).get("id").getAsLong());
                }
        }
    }
}
