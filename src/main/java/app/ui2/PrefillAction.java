/*
 * Click handler whose four untyped slots mean different things per variant. Variant 0 seeds a fare
 * workspace with one price component copied from existing rule JSON. Variants 1 and 2 store a
 * picked station id in one state and set two other states to false. Any other variant clears a
 * state, then either runs a back callback or dispatches a FlagToggleRunner.
 */
package app.ui2;

import app.moderation.internal.DropdownHelpers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import cz.valrator.kontrola.data.SegmentManagementContextDto;
import cz.valrator.kontrola.data.StationPickupDto;
import cz.valrator.kontrola.data.StationServiceSummaryDto;
import functions.ActionCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import runtime.MutableState;
import kotlin.text.StringsKt;

import java.util.List;

public final class PrefillAction implements ActionCallback {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PrefillAction(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override  // functions.ActionCallback
    public final Object invoke() {
        switch(this.variant) {
            case 0: {
                // Rule settings copied into the new component. Keys missing from the source are
                // skipped, and prefill is overwritten afterwards with the chosen value.
                Iterable keys = CollectionsKt.listOf(new String[]{"prefill", "rates", "category_rounding", "pricing_curves", "fixed_prices", "adjacent_prices", "matrix_prices", "mileage_source", "mileage_revision_id", "inherit_mileage_rounding", "category_pricing", "rate_sources", "free_category_ids", "section_groups"});
                String s = (String)this.first;
                // Blank input becomes manual, and anything other than fixed or mileage selects
                // sections mode. An empty string gives prefill manual with mode sections, while
                // fixed keeps fixed for both.
                if(StringsKt.isBlank(s)) {
                    s = "manual";
                }
                String mode = kotlin.collections.SetsKt.setOf(new String[]{"fixed", "mileage"}).contains(s) ? s : "sections";
                FareWorkspace fareWorkspace = (FareWorkspace)this.second;
                JsonObject rule = FareComposables.newFareRule("", mode, AiSettingsScreens.getJsonList(fareWorkspace.data(), "directions"));
                rule.addProperty("name", "Dosavadn\u00ed j\u00edzdn\u00e9");
                JsonObject target = new JsonObject();
                target.addProperty("kind", "directions");
                // The target lists a single direction id: segment: followed by the ride id of the
                // segment context held in third.
                target.add("direction_ids", AiSettingsScreens.toJsonArray(DropdownHelpers.singletonList("segment:" + ((SegmentManagementContextDto)this.third).getRideId())));
                rule.add("target", target);
                JsonObject rules = new JsonObject();
                // Copy the known rule settings from the source object.
                for(String key: (Iterable<String>)keys) {
                    JsonElement value = ((JsonObject)this.fourth).get(key);
                    if(value != null) {
                        // deepCopy keeps the new component from sharing JSON nodes with the source
                        // object, so later edits to one do not reach the other.
                        rules.add(key, value.deepCopy());
                    }
                }
                rules.addProperty("prefill", s);
                rule.add("rules", rules);
                List path = CollectionsKt.listOf(new String[]{"rules", "price_components"});
                JsonArray components = new JsonArray();
                components.add(rule);
                // Hands update the path rules, price_components and a one-element array holding
                // only the new rule.
                fareWorkspace.update(path, components);
                return Unit.INSTANCE;
            }
            case 1: {
                // first must be the picked StationPickupDto. Its id goes to the second state, then
                // the third and fourth states are set to false in that order.
                String id = ((StationPickupDto)this.first).getId();
                MutableState lastState = (MutableState)this.fourth;
                ((MutableState)this.second).setValue(id);
                Boolean value = Boolean.FALSE;
                ((MutableState)this.third).setValue(value);
                lastState.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                // Same as variant 1, but for a StationServiceSummaryDto.
                String id = ((StationServiceSummaryDto)this.first).getId();
                MutableState lastState = (MutableState)this.fourth;
                ((MutableState)this.second).setValue(id);
                Boolean value = Boolean.FALSE;
                ((MutableState)this.third).setValue(value);
                lastState.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                ((MutableState)this.fourth).setValue(null);
                if(((String)this.first).equals("back")) {
                    ((ActionCallback)this.second).invoke();
                } else {
                    FlagToggleRunner runner = new FlagToggleRunner(null);
                    ((ActionDispatcher)this.third).invoke(runner);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
