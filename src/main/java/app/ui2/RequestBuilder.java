/*
 * Builds a request from six form states at the moment it is invoked and passes it to $callback, so
 * the values sent are the ones current at the call, not at construction. Kind 0 sends a Map keyed
 * by snake_case names. Kinds 1 and 2 send a SuperuserCreateRequest and a SeoTargetCreateRequest,
 * and any other kind a VolunteerProfileSaveRequest.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import cz.valrator.kontrola.data.SeoTargetCreateRequest;
import cz.valrator.kontrola.data.SuperuserCreateRequest;
import cz.valrator.kontrola.data.VolunteerProfileSaveRequest;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class RequestBuilder implements Function0 {
    public final int $classId;
    public final Function1 $callback;
    public final MutableState $descriptionState;
    public final MutableState $externalRefState;
    public final MutableState $ipNetworksState;
    public final MutableState $nameState;
    public final MutableState $originsState;
    /**
     * Holds a String for kinds 0 to 2 but a Boolean for the default kind, which casts it; a
     * mismatch throws ClassCastException.
     */
    public final MutableState $passwordState;

    public RequestBuilder(Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int i) {
        $classId = i;
        $callback = function1;
        $nameState = mutableState;
        $descriptionState = mutableState2;
        $externalRefState = mutableState3;
        $originsState = mutableState4;
        $ipNetworksState = mutableState5;
        $passwordState = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($classId) {
            case 0:
                // Values go in untrimmed, and current_password carries the value of
                // $passwordState.
                Map map = MapsKt.mapOf(new Pair("name", (String) $nameState.getValue()), new Pair("description", (String) $descriptionState.getValue()), new Pair("external_ref", (String) $externalRefState.getValue()), new Pair("allowed_origins", (String) $originsState.getValue()), new Pair("allowed_ip_networks", (String) $ipNetworksState.getValue()), new Pair("current_password", (String) $passwordState.getValue()));
                $callback.invoke(map);
                return Unit.INSTANCE;
            case 1:
                $callback.invoke(new SuperuserCreateRequest((String) $nameState.getValue(), (String) $descriptionState.getValue(), (String) $externalRefState.getValue(), (String) $originsState.getValue(), (String) $ipNetworksState.getValue(), (String) $ipNetworksState.getValue(), (String) $passwordState.getValue()));
                return Unit.INSTANCE;
            case 2:
                // Takes the same six String values as the map, untrimmed, in constructor order.
                $callback.invoke(new SeoTargetCreateRequest((String) $nameState.getValue(), (String) $descriptionState.getValue(), (String) $externalRefState.getValue(), (String) $originsState.getValue(), (String) $ipNetworksState.getValue(), (String) $passwordState.getValue()));
                return Unit.INSTANCE;
            default:
                // Only this kind trims the five text values, so leading and trailing spaces never
                // reach VolunteerProfileSaveRequest: "  abc " is sent as "abc".
                $callback.invoke(new VolunteerProfileSaveRequest(StringsKt.trim((String) $nameState.getValue()).toString(), StringsKt.trim((String) $descriptionState.getValue()).toString(), StringsKt.trim((String) $externalRefState.getValue()).toString(), StringsKt.trim((String) $originsState.getValue()).toString(), StringsKt.trim((String) $ipNetworksState.getValue()).toString(), ((Boolean) $passwordState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
