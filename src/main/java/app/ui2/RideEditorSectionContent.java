/*
 * Captures the 36 arguments of ManagedEventComposables.RideEditorSection, covering the draft data,
 * organization, line lists, filter, flags and many callbacks and content builders, and on invoke
 * forwards them unchanged with the v0.n_2 argument. Nothing is computed here; the whole call can
 * be stored and later replayed through a single two-argument invoke.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedEventFilterDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.SavedEventDraftPageDto;

import java.util.ArrayList;
import java.util.List;

public final class RideEditorSectionContent implements M5.e {
    /**
     * Stored by reference, so later changes to this list by its owner are visible when invoke
     * runs.
     */
    public final ArrayList items;
    public final OrganizationEntity organization;
    public final List lines;
    public final List extraLines;
    public final ManagedEventFilterDto filter;
    public final String title;
    public final SavedEventDraftPageDto draftPage;
    public final ReservationStatus context;
    public final boolean enabled;
    public final boolean visible;
    public final boolean readOnly;
    /**
     * The many M5.c_2 callbacks share one type, so the compiler cannot catch two of them swapped
     * in the constructor or in the forwarding call; their positions must match RideEditorSection's
     * parameters exactly.
     */
    public final M5.c_2 onSave;
    public final M5.c_2 onCancel;
    public final M5.c_2 onDelete;
    public final M5.c_2 onPublish;
    /**
     * onDismiss is the only M5.a_2 callback among them.
     */
    public final M5.a_2 onDismiss;
    public final M5.c_2 onSelectDate;
    public final M5.c_2 onSelectTime;
    public final M5.c_2 onAddItem;
    public final M5.c_2 onRemoveItem;
    public final M5.c_2 onChangeName;
    public final M5.c_2 onChangePlace;
    public final M5.c_2 onChangeCapacity;
    /**
     * contentBuilder, footerBuilder, topBarBuilder, bottomBarBuilder, emptyBuilder and
     * errorBuilder are M5.e values, the same type this class implements.
     */
    public final M5.e contentBuilder;
    public final M5.e footerBuilder;
    /**
     * isBusy sits between the builders and the map callback, away from the other boolean flags, so
     * it is easy to misplace when editing the argument list.
     */
    public final boolean isBusy;
    public final M5.c_2 onOpenMap;
    public final M5.c_2 onOpenPhotos;
    public final M5.e topBarBuilder;
    public final M5.e bottomBarBuilder;
    public final M5.c_2 onNavigateBack;
    public final M5.e emptyBuilder;
    public final M5.e errorBuilder;
    public final M5.c_2 onReset;
    public final String tag;
    public final M5.c_2 onRetry;

    /**
     * Parameters follow field order, which is also the order invoke passes them on; the trailing
     * int is not stored.
     */
    public RideEditorSectionContent(ArrayList items, OrganizationEntity organization, List lines, List extraLines, ManagedEventFilterDto filter, String title, SavedEventDraftPageDto draftPage, ReservationStatus context, boolean enabled, boolean visible, boolean readOnly, M5.c_2 onSave, M5.c_2 onCancel, M5.c_2 onDelete, M5.c_2 onPublish, M5.a_2 onDismiss, M5.c_2 onSelectDate, M5.c_2 onSelectTime, M5.c_2 onAddItem, M5.c_2 onRemoveItem, M5.c_2 onChangeName, M5.c_2 onChangePlace, M5.c_2 onChangeCapacity, M5.e contentBuilder, M5.e footerBuilder, boolean isBusy, M5.c_2 onOpenMap, M5.c_2 onOpenPhotos, M5.e topBarBuilder, M5.e bottomBarBuilder, M5.c_2 onNavigateBack, M5.e emptyBuilder, M5.e errorBuilder, M5.c_2 onReset, String tag, M5.c_2 onRetry, int i) {
        this.items = items;
        this.organization = organization;
        this.lines = lines;
        this.extraLines = extraLines;
        this.filter = filter;
        this.title = title;
        this.draftPage = draftPage;
        this.context = context;
        this.enabled = enabled;
        this.visible = visible;
        this.readOnly = readOnly;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onPublish = onPublish;
        this.onDismiss = onDismiss;
        this.onSelectDate = onSelectDate;
        this.onSelectTime = onSelectTime;
        this.onAddItem = onAddItem;
        this.onRemoveItem = onRemoveItem;
        this.onChangeName = onChangeName;
        this.onChangePlace = onChangePlace;
        this.onChangeCapacity = onChangeCapacity;
        this.contentBuilder = contentBuilder;
        this.footerBuilder = footerBuilder;
        this.isBusy = isBusy;
        this.onOpenMap = onOpenMap;
        this.onOpenPhotos = onOpenPhotos;
        this.topBarBuilder = topBarBuilder;
        this.bottomBarBuilder = bottomBarBuilder;
        this.onNavigateBack = onNavigateBack;
        this.emptyBuilder = emptyBuilder;
        this.errorBuilder = errorBuilder;
        this.onReset = onReset;
        this.tag = tag;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        v0.n_2 composer = (v0.n_2) composerArg;
        ((Integer) changed).getClass();
        // The forwarding call always ends with v0.b_2.D(1); changed must still be a non-null
        // Integer, as the cast before it checks.
        ManagedEventComposables.RideEditorSection(this.items, this.organization, this.lines, this.extraLines, this.filter, this.title, this.draftPage, this.context, this.enabled, this.visible, this.readOnly, this.onSave, this.onCancel, this.onDelete, this.onPublish, this.onDismiss, this.onSelectDate, this.onSelectTime, this.onAddItem, this.onRemoveItem, this.onChangeName, this.onChangePlace, this.onChangeCapacity, this.contentBuilder, this.footerBuilder, this.isBusy, this.onOpenMap, this.onOpenPhotos, this.topBarBuilder, this.bottomBarBuilder, this.onNavigateBack, this.emptyBuilder, this.errorBuilder, this.onReset, this.tag, this.onRetry, composer, v0.b_2.D(1));
        return y5.p_2.a;
    }
}
