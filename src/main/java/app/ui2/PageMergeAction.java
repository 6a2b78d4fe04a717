/*
 * A single Function1 whose behaviour is chosen by variant. Variants 0 and 1 fold a CreationPageDto
 * (held in source) into the CreationState passed as the argument. They merge the existing drafts
 * or tasks with the page results, drop repeats by id, and build a new state with pageSize and
 * whether a next page exists. Any other variant treats the argument as text, turns it into an
 * integer bounded by pageSize, and passes that integer to the Function1 held in source.
 */
package app.ui2;

import app.collections.ListUtils;
import app.core.Unit;
import app.functions.Function1;
import app.moderation.internal.MathUtils;
import cz.valrator.kontrola.data.CreationDraftDto;
import cz.valrator.kontrola.data.CreationPageDto;
import cz.valrator.kontrola.data.CreationTaskDto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PageMergeAction implements Function1 {
    public final int variant;
    public final Object source;
    public final int pageSize;

    public PageMergeAction(int pageSize, int variant, Object source) {
        this.variant = variant;
        this.source = source;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                CreationState initialState = (CreationState) argument;
                CreationPageDto pageDto = (CreationPageDto) this.source;
                List mergedDrafts = ListUtils.merge(initialState.getDrafts(), pageDto.getResults());
                // HashSet.add returns false for an id it has already seen, so only the first item
                // with each id is kept, in merged order; ids 1, 2, 2, 3 give 1, 2, 3.
                HashSet seenIds = new HashSet();
                ArrayList uniqueDrafts = new ArrayList();
                Iterator iterator = mergedDrafts.iterator();
                while (iterator.hasNext()) {
                    Object draft = iterator.next();
                    if (seenIds.add(((CreationDraftDto) draft).getId())) {
                        uniqueDrafts.add(draft);
                    }
                }
                // A non-null next link means more pages remain; a null link ends paging.
                return CreationState.withDrafts(initialState, uniqueDrafts, this.pageSize, pageDto.getNext() != null);
            case 1:
                CreationState initialState2 = (CreationState) argument;
                CreationPageDto pageDto2 = (CreationPageDto) this.source;
                List mergedTasks = ListUtils.merge(initialState2.getTasks(), pageDto2.getResults());
                HashSet seenIds2 = new HashSet();
                ArrayList uniqueTasks = new ArrayList();
                Iterator iterator2 = mergedTasks.iterator();
                while (iterator2.hasNext()) {
                    Object task = iterator2.next();
                    if (seenIds2.add(((CreationTaskDto) task).getId())) {
                        uniqueTasks.add(task);
                    }
                }
                return CreationState.withTasks(initialState2, uniqueTasks, this.pageSize, pageDto2.getNext() != null);
            default:
                String raw = (String) argument;
                // Every non-digit is dropped, so a minus sign never reaches parsing: "a-5b"
                // becomes "5".
                StringBuilder digitsOnly = new StringBuilder();
                int index = 0;
                int length = raw.length();
                while (index < length) {
                    char ch = raw.charAt(index);
                    if (Character.isDigit(ch)) {
                        digitsOnly.append(ch);
                    }
                    index++;
                }
                // toIntOrNull gives null for an empty string or for a value past Int range, such
                // as "99999999999". In that case the callback is skipped and only Unit is
                // returned.
                Number original = kotlin.text.StringsKt.toIntOrNull(digitsOnly.toString());
                if (original != null) {
                    Integer clamped = MathUtils.clamp(original.intValue(), 0, this.pageSize);
                    ((Function1) this.source).invoke(clamped);
                }
                return Unit.INSTANCE;
        }
    }
}
