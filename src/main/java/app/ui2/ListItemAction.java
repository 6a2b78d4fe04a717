/*
 * Click handler that builds a new list from items and hands it to callback once, then returns
 * Unit. The variant picks the change. Variants 0 and 4 ask PreviewMapper.moveItem to shift the
 * entry at index by -1, and variants 1 and 5 ask it to shift by +1. Variants 2, 3 and any other
 * value copy the list without the entry at that position, leaving items itself untouched.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import functions.ActionCallback;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListItemAction implements ActionCallback {
    public final int variant;
    public final Function1 callback;
    public final List items;
    /**
     * Position of the entry to move or drop. An index outside the list makes the removal branches
     * pass on a full copy.
     */
    public final int index;

    public ListItemAction(Function1 callback, List items, int index, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.items = items;
        this.index = index;
    }

    @Override  // functions.ActionCallback
    public final Object invoke() {
        switch(this.variant) {
            case 0: {
                List list = this.items;
                List moved = PreviewMapper.moveItem(this.index, -1, list);
                this.callback.invoke(moved);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = this.items;
                List moved = PreviewMapper.moveItem(this.index, 1, list);
                this.callback.invoke(moved);
                return Unit.INSTANCE;
            }
            case 2: {
                // Removal goes by position, not by value: with items [10, 20, 20] and index 1, the
                // callback gets [10, 20].
                ArrayList remaining = new ArrayList<>();
                Iterator iterator = this.items.iterator();
                int position = 0;
                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = position + 1;
                    // position only goes negative after int overflow. A list with more than
                    // Integer.MAX_VALUE entries therefore fails here instead of comparing wrapped
                    // indexes.
                    if(position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((Number)item).longValue();
                    if(position != this.index) {
                        remaining.add(item);
                    }
                    position = next;
                }
                this.callback.invoke(remaining);
                return Unit.INSTANCE;
            }
            case 3: {
                ArrayList remaining = new ArrayList<>();
                Iterator iterator = this.items.iterator();
                int position = 0;
                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = position + 1;
                    if(position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Same removal as case 2, but entries must be RouteStopVisit instances. Null
                    // entries pass this cast and are kept or dropped like any other.
                    RouteStopVisit stop = (RouteStopVisit)item;
                    if(this.index != position) {
                        remaining.add(item);
                    }
                    position = next;
                }
                this.callback.invoke(remaining);
                return Unit.INSTANCE;
            }
            case 4: {
                List list = this.items;
                List moved = PreviewMapper.moveItem(this.index, -1, list);
                this.callback.invoke(moved);
                return Unit.INSTANCE;
            }
            case 5: {
                List list = this.items;
                List moved = PreviewMapper.moveItem(this.index, 1, list);
                this.callback.invoke(moved);
                return Unit.INSTANCE;
            }
            // Behaves like case 2: entries must be Numbers, and the one at index is dropped.
            default: {
                ArrayList remaining = new ArrayList<>();
                Iterator iterator = this.items.iterator();
                int position = 0;
                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = position + 1;
                    if(position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((Number)item).longValue();
                    if(position != this.index) {
                        remaining.add(item);
                    }
                    position = next;
                }
                this.callback.invoke(remaining);
                return Unit.INSTANCE;
            }
        }
    }
}
