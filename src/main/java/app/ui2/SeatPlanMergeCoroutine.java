/*
 * Rebuilds two seat selection maps against the latest availability data. For each entry of
 * selectionState, it looks up the seat plan for that key in availabilityState, plus a list from
 * selectionLists and a set from selectionSets, then replaces the entry's set with the result of
 * PrintExportActions.mergeSeatPlan. extraSelectionState goes through the same steps with its own
 * list and set maps, after which entries whose merged set is empty are dropped. The body has no
 * suspension points, so invoke creates a fresh instance and runs it straight through.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.option.ParamHolder;
import cz.valrator.kontrola.data.PublicRideSeatPlanAvailabilityDto;
import cz.valrator.kontrola.data.PublicRideSeatPlanDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SeatPlanMergeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds a Map whose keys are Numbers, read as long values for lookups, and whose values are
     * Sets. The coroutine replaces the whole map rather than changing it in place.
     */
    public final MutableState selectionState;
    public final LinkedHashMap selectionLists;
    public final LinkedHashMap selectionSets;
    /**
     * Map from Long key to PublicRideSeatPlanAvailabilityDto. It is re-read for every entry of
     * both selection maps, so both loops see whatever map it holds at that point.
     */
    public final MutableState availabilityState;
    public final MutableState extraSelectionState;
    public final LinkedHashMap extraSelectionLists;
    public final LinkedHashMap extraSelectionSets;

    public SeatPlanMergeCoroutine(MutableState mutableState, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, MutableState mutableState2, MutableState mutableState3, LinkedHashMap linkedHashMap3, LinkedHashMap linkedHashMap4, Continuation continuation) {
        super(2, continuation);
        this.selectionState = mutableState;
        this.selectionLists = linkedHashMap;
        this.selectionSets = linkedHashMap2;
        this.availabilityState = mutableState2;
        this.extraSelectionState = mutableState3;
        this.extraSelectionLists = linkedHashMap3;
        this.extraSelectionSets = linkedHashMap4;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        LinkedHashMap linkedHashMap = this.extraSelectionLists;
        LinkedHashMap linkedHashMap2 = this.extraSelectionSets;
        return new SeatPlanMergeCoroutine(this.selectionState, this.selectionLists, this.selectionSets, this.availabilityState, this.extraSelectionState, linkedHashMap, linkedHashMap2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SeatPlanMergeCoroutine coroutine = (SeatPlanMergeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ParamHolder.checkResult(obj);
        int prepareStringBuffer = BookingScreenUtils.screenFlags;
        MutableState mutableState = this.selectionState;
        Map map = (Map) mutableState.getValue();
        // Entries are inserted in the source map's iteration order, and each one is overwritten
        // with its merged set. The result therefore has the same keys as before, even when a
        // merged set is empty.
        LinkedHashMap linkedHashMap = new LinkedHashMap(z5.z_2.c(map.size()));
        Iterator it = map.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            long longValue = ((Number) entry.getKey()).longValue();
            Set set = (Set) entry.getValue();
            // A key with no availability entry gives a null seat plan. That null is still passed
            // to mergeSeatPlan instead of the key being skipped.
            PublicRideSeatPlanAvailabilityDto availability = (PublicRideSeatPlanAvailabilityDto) ((Map) this.availabilityState.getValue()).get(new Long(longValue));
            PublicRideSeatPlanDto seatPlan = availability != null ? availability.getSeatPlan() : null;
            Long l = new Long(longValue);
            LinkedHashMap linkedHashMap2 = this.selectionLists;
            Object obj2 = linkedHashMap2.get(l);
            // Missing list or set entries fall back to an empty list and an empty set, so
            // mergeSeatPlan never receives null for these two arguments.
            if (obj2 == null) {
                obj2 = kotlin.collections.CollectionsKt.emptyList();
            }
            List list = (List) obj2;
            Long l2 = new Long(longValue);
            LinkedHashMap linkedHashMap3 = this.selectionSets;
            Object obj3 = linkedHashMap3.get(l2);
            if (obj3 == null) {
                obj3 = kotlin.collections.EmptySet.INSTANCE;
            }
            // The original key object is reused, while the lookups above box its long value. For
            // example, an Integer key 5 is looked up as Long 5 but stored back as Integer 5.
            linkedHashMap.put(key, PrintExportActions.mergeSeatPlan(seatPlan, set, list, (Set) obj3));
        }
        // The main selection is written before the extra selection is read. Unlike the extra
        // selection, it keeps entries whose merged set is empty.
        mutableState.setValue(linkedHashMap);
        MutableState mutableState2 = this.extraSelectionState;
        Map map2 = (Map) mutableState2.getValue();
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(z5.z_2.c(map2.size()));
        Iterator it2 = map2.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            Object key2 = entry2.getKey();
            long longValue2 = ((Number) entry2.getKey()).longValue();
            Set set2 = (Set) entry2.getValue();
            PublicRideSeatPlanAvailabilityDto availability2 = (PublicRideSeatPlanAvailabilityDto) ((Map) this.availabilityState.getValue()).get(new Long(longValue2));
            PublicRideSeatPlanDto seatPlan2 = availability2 != null ? availability2.getSeatPlan() : null;
            Long l3 = new Long(longValue2);
            LinkedHashMap linkedHashMap5 = this.extraSelectionLists;
            Object obj4 = linkedHashMap5.get(l3);
            if (obj4 == null) {
                obj4 = kotlin.collections.CollectionsKt.emptyList();
            }
            List list2 = (List) obj4;
            Long l4 = new Long(longValue2);
            LinkedHashMap linkedHashMap6 = this.extraSelectionSets;
            Object obj5 = linkedHashMap6.get(l4);
            if (obj5 == null) {
                obj5 = kotlin.collections.EmptySet.INSTANCE;
            }
            linkedHashMap4.put(key2, PrintExportActions.mergeSeatPlan(seatPlan2, set2, list2, (Set) obj5));
        }
        // Filtering pass: a merged map {1: {A}, 2: {}} becomes {1: {A}}, so a key left with
        // nothing selected disappears from extraSelectionState.
        LinkedHashMap linkedHashMap7 = new LinkedHashMap();
        Iterator it3 = linkedHashMap4.entrySet().iterator();
        while (it3.hasNext()) {
            Map.Entry entry3 = (Map.Entry) it3.next();
            if (!((Set) entry3.getValue()).isEmpty()) {
                linkedHashMap7.put(entry3.getKey(), entry3.getValue());
            }
        }
        mutableState2.setValue(linkedHashMap7);
        return Unit.INSTANCE;
    }
}
