/*
 * Stored call that renders a studio detail view. invoke takes a Composer and a changed value and
 * calls PrintExportActions.showStudioDetail. It passes the captured repository, identity dto,
 * title and three callbacks. Both tag branches make the same call, with flags fixed by
 * Updater.changedFlags(3073).
 */
package app.ui2;

import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.StudioIdentityDto;

import app.functional.ActionCallback;
import app.functional.CoroutineFunction2;
import app.functional.Function1;
import app.runtime.Composer;
import app.runtime.Updater;
import kotlin.Unit;

public final class StudioDetailContent implements CoroutineFunction2 {
    public final int tag;
    public final StudioIdentityDto dto;
    public final ActionCallback onBack;
    public final Function1 onEdit;
    public final Function1 onSave;
    public final CreativeStudioRepository repository;
    public final String title;

    /**
     * The first Function1 parameter becomes onSave and the second becomes onEdit; i2 becomes tag.
     */
    public StudioDetailContent(CreativeStudioRepository creativeStudioRepository, StudioIdentityDto studioIdentityDto, String str, Function1 function1, Function1 function12, ActionCallback actionCallback, int i, int i2) {
        this.tag = i2;
        this.repository = creativeStudioRepository;
        this.dto = studioIdentityDto;
        this.title = str;
        this.onSave = function1;
        this.onEdit = function12;
        this.onBack = actionCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // The changed flags are always built from the constant 3073, whatever the caller
                // reported.
                PrintExportActions.showStudioDetail(this.repository, this.dto, this.title, this.onSave, this.onEdit, this.onBack, composer, Updater.changedFlags(3073));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).intValue();
                PrintExportActions.showStudioDetail(this.repository, this.dto, this.title, this.onSave, this.onEdit, this.onBack, composer2, Updater.changedFlags(3073));
                return Unit.INSTANCE;
        }
    }
}
