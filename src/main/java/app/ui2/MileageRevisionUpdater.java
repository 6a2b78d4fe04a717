/*
 * Click handler that adds a fare rule to a FareWorkspace; the constructor used decides the
 * behaviour through tag 0 or 1. A new rule is built from the workspace's
 * default_mileage_revision_id, the organization id and the directions list. It is appended to the
 * existing items, and the combined list goes to FareComposables.applyRulesAndPrices. Tag 0 may
 * only select the organization instead. Tag 1 always clears the selection first.
 */
package app.ui2;

import app.functional.ActionCallback;
import app.runtime.MutableState;
import app.util.ListUtils;
import kotlin.Unit;

import java.util.Collection;
import java.util.List;

public final class MileageRevisionUpdater implements ActionCallback {
    public final int tag;

    /**
     * The items are held as Object and cast to Collection when the rule is appended.
     */
    public final Object items;

    public final MutableState selectedId;

    public final String organizationId;

    public final FareWorkspace repository;

    /**
     * The two constructors differ only in parameter order; this order is the only thing that picks
     * tag 0 or tag 1.
     */
    public MileageRevisionUpdater(FareWorkspace repository, String organizationId, MutableState selectedOrganizationId, List existingItems) {
        this.tag = 0;
        this.repository = repository;
        this.organizationId = organizationId;
        this.selectedId = selectedOrganizationId;
        this.items = existingItems;
    }

    public MileageRevisionUpdater(String organizationId, MutableState selectedOrganizationId, List existingItems, FareWorkspace repository) {
        this.tag = 1;
        this.organizationId = organizationId;
        this.selectedId = selectedOrganizationId;
        this.items = existingItems;
        this.repository = repository;
    }

    @Override
    public final Object run() {
        FareWorkspace workspace;
        String str;
        MutableState mutableState;
        FareWorkspace workspace2;
        Object list;
        switch (this.tag) {
            case 0:
                workspace = this.repository;
                // Selection without adding applies only when rules lacks "price_components" and
                // either the event id is non-empty or the rates object has entries. For example,
                // no price_components plus event id "e1" only stores the organization id. With
                // price_components present, the rule is always appended.
                if (!workspace.rules().has("price_components") && (true ^ AiSettingsScreens.getStringOrDefault(AiSettingsScreens.getJsonObject(workspace.data(), "event"), "id", "").isEmpty() || AiSettingsScreens.getJsonObject(workspace.rules(), "rates").size() > 0)) {
                    this.selectedId.setValue(this.organizationId);
                    return Unit.INSTANCE;
                }
                // The existing items plus one new rule built for this organization replace the
                // workspace's rules and prices.
                FareComposables.applyRulesAndPrices(workspace, ListUtils.plus((Collection) this.items, FareComposables.newFareRule(AiSettingsScreens.getStringOrDefault(workspace.data(), "default_mileage_revision_id", ""), this.organizationId, AiSettingsScreens.getJsonList(workspace.data(), "directions"))));
                return Unit.INSTANCE;
            default:
                str = this.organizationId;
                mutableState = this.selectedId;
                workspace2 = this.repository;
                // The selection is cleared before the rule is applied, so nothing stays selected
                // after this branch.
                mutableState.setValue(null);
                list = this.items;
                FareComposables.applyRulesAndPrices(workspace2, ListUtils.plus((Collection) list, FareComposables.newFareRule(AiSettingsScreens.getStringOrDefault(workspace2.data(), "default_mileage_revision_id", ""), str, AiSettingsScreens.getJsonList(workspace2.data(), "directions"))));
                return Unit.INSTANCE;
        }
    }
}
