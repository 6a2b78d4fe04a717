/*
 * Click action with two modes, each replacing the list element at a given index with an edited
 * copy. Mode 1 raises a fare line's quantity by one, capped at maxPeople, and passes the new list
 * to a callback; mode 0 sets a new route choice on a leg draft, writes the list back to a state
 * holder and clears a second holder. Each constructor fixes its mode, and the shared fields change
 * meaning with it.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedEventRouteChoiceDto;
import cz.valrator.kontrola.data.PublicFareCatalogDto;
import java.util.ArrayList;
import java.util.List;

public final class RouteChoiceUpdater implements M5.a_2 {

    public final int mode;
    public final Object target;
    /**
     * Holds the fare lines in mode 1 and the picker state holder in mode 0.
     */
    public final Object list;
    public final int index;
    public final Object info;

    public final Object dto;

    public RouteChoiceUpdater(v0.V_2 draftsState, int index, RideLegEditorDraft rideLegEditorDraft, ManagedEventRouteChoiceDto managedEventRouteChoiceDto, v0.V_2 pickerState) {
        this.mode = 0;
        this.target = draftsState;
        this.index = index;
        this.info = rideLegEditorDraft;
        this.dto = managedEventRouteChoiceDto;
        this.list = pickerState;
    }

    public RouteChoiceUpdater(M5.c_2 onChange, List lines, int index, NativeFareLine fareLine, PublicFareCatalogDto publicFareCatalogDto) {
        this.mode = 1;
        this.target = onChange;
        this.list = lines;
        this.index = index;
        this.info = fareLine;
        this.dto = publicFareCatalogDto;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        Object receiver = this.target;
        int index = this.index;
        Object dtoValue = this.dto;
        Object infoValue = this.info;
        int mode = this.mode;
        Object listValue = this.list;
        switch (mode) {
            case 1:
                // Edits a copy, so the list passed in is not mutated and the callback receives a
                // new list object.
                List mutableCopy = kotlin.collections.CollectionsKt.toMutableList((List) listValue);
                NativeFareLine fareLine = (NativeFareLine) infoValue;
                int quantity = fareLine.getQuantity() + 1;
                int maxPeople = ((PublicFareCatalogDto) dtoValue).getMaxPeople();
                // Quantity 3 with maxPeople 4 gives 4, and 4 gives 5, lowered to 4. A line already
                // above the cap drops to it: 6 gives 7, lowered to 4.
                if (quantity > maxPeople) {
                    quantity = maxPeople;
                }
                mutableCopy.set(index, fareLine.copy(fareLine.getCategoryId(), quantity, fareLine.getRoutes(), fareLine.getServiceIds(), fareLine.getProduct(), fareLine.getReturnOfferKey(), fareLine.getReturnRideId()));
                ((M5.c_2) receiver).invoke(mutableCopy);
                break;
            default:
                int noFlags = ManagedEventComposables.NO_FLAGS;
                v0.V_2 draftsState = (v0.V_2) receiver;
                List list = kotlin.collections.CollectionsKt.toMutableList((List) draftsState.getValue());
                String id = ((ManagedEventRouteChoiceDto) dtoValue).getId();
                // The copy starts from the draft captured at construction, not from the list's
                // current element, so only the route id differs from that captured draft.
                list.set(index, ((RideLegEditorDraft) infoValue).copy(id, ((RideLegEditorDraft) infoValue).getLabel(), ((RideLegEditorDraft) infoValue).getTrainDesignation(), ((RideLegEditorDraft) infoValue).isDestination()));
                draftsState.setValue(list);
                ((v0.V_2) listValue).setValue(null);
                break;
        }
        return unit;
    }
}
