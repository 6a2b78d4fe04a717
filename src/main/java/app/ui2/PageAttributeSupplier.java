/*
 * Reads one setting from a Gson JsonObject, chosen by kind, and hands the value to v0.b_2.w.
 * Boolean flags get defaults when their key is absent, and capacity is read as text with "0" shown
 * as empty. The links and selected_event_ids arrays are flattened to one entry per line. The
 * remaining kinds read plain strings through PreviewMapper.getString. Every call rereads source,
 * so the result reflects the object's contents at call time.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.Iterator;
import app.util.SlotUtils;

public final class PageAttributeSupplier implements M5.a_2 {
    public final int kind;
    public final com.google.gson.JsonObject source;

    public PageAttributeSupplier(com.google.gson.JsonObject jsonObject, int i) {
        this.kind = i;
        this.source = jsonObject;
    }

    @Override
    public final Object a() {
        boolean z;
        String str;
        boolean z2 = false;
        switch (this.kind) {
            case 0:
                // An absent allow_alighting key counts as true, and so does an absent
                // allow_boarding key below. A present value goes straight to Gson's getAsBoolean
                // with no type check, unlike kinds 7 and 8.
                com.google.gson.JsonElement x = this.source.get("allow_alighting");
                if (x != null) {
                    z = x.getAsBoolean();
                } else {
                    z = true;
                }
                return v0.b_2.w(z);
            case 1:
                com.google.gson.JsonElement x2 = this.source.get("allow_boarding");
                if (x2 != null) {
                    z = x2.getAsBoolean();
                } else {
                    z = true;
                }
                return v0.b_2.w(z);
            case 2:
                // Unlike the two flags above, pickup_enabled defaults to false when absent,
                // because z2 starts false.
                com.google.gson.JsonElement x3 = this.source.get("pickup_enabled");
                if (x3 != null) {
                    z2 = x3.getAsBoolean();
                }
                return v0.b_2.w(z2);
            case 3:
                com.google.gson.JsonObject jsonObject = this.source;
                String stringOrDefault = AiSettingsScreens.getStringOrDefault(jsonObject, "capacity", "");
                // A capacity of "0" is shown as an empty field.
                if (stringOrDefault.equals("0")) {
                    stringOrDefault = null;
                }
                // Both a "0" capacity and the empty default end as "", while any other text, such
                // as "45", is returned as read.
                if (stringOrDefault == null) {
                    str = "";
                } else {
                    str = stringOrDefault;
                }
                return v0.b_2.w(str);
            case 4:
                return v0.b_2.w(PreviewMapper.getString(this.source, "title"));
            case 5:
                String str2 = null;
                // getAsJsonArray yields null when links is absent, which leaves str2 null and
                // turns the result into an empty string.
                com.google.gson.JsonArray y = this.source.getAsJsonArray("links");
                if (y != null) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = y.asList().iterator();
                    while (it.hasNext()) {
                        com.google.gson.JsonElement element = (com.google.gson.JsonElement) it.next();
                        // Elements that are not JSON objects are skipped; each object becomes its
                        // label and url joined by " | " via SlotUtils.StringHelpers.concatThree.
                        com.google.gson.JsonObject jsonObject2 = element instanceof com.google.gson.JsonObject ? element.getAsJsonObject() : null;
                        String concatThree = jsonObject2 != null ? SlotUtils.StringHelpers.concatThree(PreviewMapper.getString(jsonObject2, "label"), " | ", PreviewMapper.getString(jsonObject2, "url")) : null;
                        if (concatThree != null) {
                            arrayList.add(concatThree);
                        }
                    }
                    // Entries are joined with newlines, with no prefix, suffix or limit, so two
                    // links become two lines such as "Home | /" and "Shop | /shop".
                    str2 = kotlin.collections.CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null);
                }
                if (str2 == null) {
                    str2 = "";
                }
                return v0.b_2.w(str2);
            case 6:
                // Starting from an empty list makes a missing array render as an empty string.
                Iterable list = kotlin.collections.CollectionsKt.emptyList();
                com.google.gson.JsonArray y2 = this.source.getAsJsonArray("selected_event_ids");
                if (y2 != null) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = y2.asList().iterator();
                    while (it2.hasNext()) {
                        com.google.gson.JsonElement element = (com.google.gson.JsonElement) it2.next();
                        // Only JsonPrimitive elements are kept, in their string form, so a numeric
                        // id 42 becomes "42". Nested objects and arrays are dropped, and so is
                        // JSON null, because it is not a JsonPrimitive.
                        String r = element instanceof com.google.gson.JsonPrimitive ? element.getAsString() : null;
                        if (r != null) {
                            arrayList2.add(r);
                        }
                    }
                    list = arrayList2;
                }
                return v0.b_2.w(kotlin.collections.CollectionsKt.joinToString(list, "\n", "", "", -1, "...", null));
            case 7:
                com.google.gson.JsonElement x4 = this.source.get("indexable");
                if (x4 != null) {
                    com.google.gson.JsonElement jsonInt = null;
                    // Only a primitive value is read, so an object, an array or a JSON null under
                    // indexable falls back to true, the same as an absent key. A string primitive
                    // is parsed by Gson, so "true" gives true and "yes" gives false.
                    if (x4 instanceof com.google.gson.JsonPrimitive) {
                        jsonInt = x4;
                    }
                    if (jsonInt != null) {
                        z = jsonInt.getAsBoolean();
                    } else {
                        z = true;
                    }
                } else {
                    z = true;
                }
                return v0.b_2.w(z);
            case 8:
                com.google.gson.JsonElement x5 = this.source.get("daily_diagnostics");
                if (x5 != null) {
                    com.google.gson.JsonElement jsonInt2 = null;
                    // daily_diagnostics follows the same type check but falls back to false.
                    if (x5 instanceof com.google.gson.JsonPrimitive) {
                        jsonInt2 = x5;
                    }
                    if (jsonInt2 != null) {
                        z2 = jsonInt2.getAsBoolean();
                    }
                }
                return v0.b_2.w(z2);
            case 9:
                return v0.b_2.w(PreviewMapper.getString(this.source, "title_template"));
            case 10:
                return v0.b_2.w(PreviewMapper.getString(this.source, "description"));
            case 11:
                return v0.b_2.w(PreviewMapper.getString(this.source, "description_template"));
            case 12:
                return v0.b_2.w(PreviewMapper.getString(this.source, "canonical_hostname"));
            case 13:
                return v0.b_2.w(PreviewMapper.getString(this.source, "canonical_path"));
            case 14:
                return v0.b_2.w(PreviewMapper.getString(this.source, "image_asset_id"));
            case 15:
                return v0.b_2.w(PreviewMapper.getString(this.source, "heading"));
            case 16:
                return v0.b_2.w(PreviewMapper.getString(this.source, "excerpt"));
            // Kind 17 and every kind above it read body_html.
            default:
                return v0.b_2.w(PreviewMapper.getString(this.source, "body_html"));
        }
    }
}
