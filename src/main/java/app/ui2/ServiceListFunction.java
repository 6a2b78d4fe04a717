/*
 * Captures the arguments for RecurringScheduleComponents.ServiceListSection once and replays them
 * on every invoke. Each call passes the composer from the first argument and v0.b_2.D(1) as the
 * final int. The second invoke argument is cast and dereferenced, so it must be a non-null
 * Integer, but its value is not used.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedRecurringServiceListDto;

public final class ServiceListFunction implements M5.e {

public final androidx.compose.ui.Modifier host;

public final ManagedRecurringServiceListDto serviceList;

public final boolean enabledFlag;

public final boolean visibleFlag;

public final boolean loadingFlag;

public final String title;

public final String subtitle;

public final M5.c_2 onSelect;

public final M5.a_2 onConfirm;

public final M5.a_2 onCancel;

/**
 * The three booleans, two strings and two M5.a_2 callbacks are stored in the order given. Swapping
 * two of the same type at a call site would still compile but fill the wrong slot.
 */
public ServiceListFunction(androidx.compose.ui.Modifier host, ManagedRecurringServiceListDto serviceList, boolean enabledFlag, boolean visibleFlag,
                         boolean loadingFlag, String title, String subtitle, M5.c_2 onSelect,
                         M5.a_2 onConfirm, M5.a_2 onCancel, int flags) {
    this.host = host;
    this.serviceList = serviceList;
    this.enabledFlag = enabledFlag;
    this.visibleFlag = visibleFlag;
    this.loadingFlag = loadingFlag;
    this.title = title;
    this.subtitle = subtitle;
    this.onSelect = onSelect;
    this.onConfirm = onConfirm;
    this.onCancel = onCancel;
}

@Override
public final Object invoke(Object obj, Object obj2) {
    v0.n_2 composer = (v0.n_2) obj;
    ((Integer) obj2).getClass();
    int iUpdateChangedFlags = v0.b_2.D(1);
    M5.a_2 confirm = this.onConfirm;
    M5.a_2 cancel = this.onCancel;
    // The parameter order here matches the constructor's order exactly, so the positions carry the
    // meaning from end to end.
    RecurringScheduleComponents.ServiceListSection(this.host, this.serviceList, this.enabledFlag, this.visibleFlag, this.loadingFlag, this.title, this.subtitle, this.onSelect, confirm, cancel, composer, iUpdateChangedFlags);
    return y5.p_2.a;
}
}
