/*
 * Runs one page-save attempt as a coroutine body. The constructor captures a coroutine scope, the
 * application and organization objects, a FleetConsistDto and fifteen v0.V_2 values. create copies
 * these references into a new instance with a fresh Continuation. invokeSuspend reads the page
 * title and, if it is not blank, passes everything to AiSettingsScreens.savePageDraft without
 * making any suspending call.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FleetConsistDto;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class PageSaveAction extends E5.j_2 implements M5.e {
    public final v0.V_2 $dirty;
    public final v0.V_2 $editorLayout;
    public final v0.V_2 $embedSlot;
    public final v0.V_2 $facebookPage;
    public final v0.V_2 $footer;
    public final v0.V_2 $foundedYear;
    public final v0.V_2 $instagramUrl;
    public final M131Application $m131;
    public final v0.V_2 $menuSlots;
    public final OrganizationEntity $organization;
    public final v0.V_2 $pageTitle;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final v0.V_2 $status;
    public final v0.V_2 $subdomain;
    public final FleetConsistDto $template;
    public final v0.V_2 $theme;
    public final v0.V_2 $author;
    public final v0.V_2 $logo;
    public final v0.V_2 $visibility;

    public PageSaveAction(v0.V_2 mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 mutableState2, v0.V_2 mutableState3, M131Application m131Application, OrganizationEntity organizationEntity, FleetConsistDto template, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9, v0.V_2 mutableState10, v0.V_2 mutableState11, v0.V_2 mutableState12, v0.V_2 mutableState13, v0.V_2 mutableState14, v0.V_2 mutableState15, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$pageTitle = mutableState;
        this.$scope = coroutineScope;
        this.$status = mutableState2;
        this.$dirty = mutableState3;
        this.$m131 = m131Application;
        this.$organization = organizationEntity;
        this.$template = template;
        this.$author = mutableState4;
        this.$subdomain = mutableState5;
        this.$visibility = mutableState6;
        this.$editorLayout = mutableState7;
        this.$embedSlot = mutableState8;
        this.$menuSlots = mutableState9;
        this.$facebookPage = mutableState10;
        this.$instagramUrl = mutableState11;
        this.$foundedYear = mutableState12;
        this.$footer = mutableState13;
        this.$theme = mutableState14;
        this.$logo = mutableState15;
    }

    /**
     * invoke casts its arguments to CoroutineScope and Continuation, builds a fresh copy through
     * create and runs its body at once. It discards what invokeSuspend returns and returns the
     * y5.p_2.a value instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PageSaveAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
        return y5.p_2.a;
    }

    /**
     * create ignores its first argument and passes every captured field to the constructor, so
     * each run works on the same v0.V_2 objects rather than on snapshots of their values.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PageSaveAction(this.$pageTitle, this.$scope, this.$status, this.$dirty, this.$m131, this.$organization, this.$template, this.$author, this.$subdomain, this.$visibility, this.$editorLayout, this.$embedSlot, this.$menuSlots, this.$facebookPage, this.$instagramUrl, this.$foundedYear, this.$footer, this.$theme, this.$logo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption value is handed to Y3.C0_2.c before the title check runs.
        Y3.C0_2.c(obj);
        // pageTitle must hold a String for this cast. A blank title, whether empty or whitespace
        // only, skips savePageDraft entirely, and this method then writes nothing to status or
        // dirty.
        if (!kotlin.text.StringsKt.isBlank((String) this.$pageTitle.getValue())) {
            // savePageDraft takes scope first and pageTitle second, the reverse of the
            // constructor's first two parameters, so keep the two orders in mind when adding a
            // field.
            AiSettingsScreens.savePageDraft(this.$scope, this.$pageTitle, this.$status, this.$dirty, this.$m131, this.$organization, this.$template, this.$author, this.$subdomain, this.$visibility, this.$editorLayout, this.$embedSlot, this.$menuSlots, this.$facebookPage, this.$instagramUrl, this.$foundedYear, this.$footer, this.$theme, this.$logo);
        }
        return y5.p_2.a;
    }
}
