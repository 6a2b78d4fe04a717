/*
 * Combines two actions in one class: the constructor that is used fixes variant, and a() switches
 * on it. Variant 0 sets mainState to true and hands a DeleteReportAttachment for a campaign report
 * document to W5.x_2.w. Variant 1 writes the chosen option's value into mainState and hands a
 * SaveOrganizationAction to W5.x_2.w. The Object fields hold different types in each variant and
 * are cast back in a(), so each constructor must stay in step with its branch.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FundraisingCampaignDto;
import cz.valrator.kontrola.data.FundraisingReportDocumentDto;
import cz.valrator.kontrola.data.FundraisingReportDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.OrganizationSiteEditorOptionDto;

public final class SiteEditorAction implements M5.a_2 {
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 mainState;
    public final v0.V_2 auxState;
    public final M131Application application;
    /**
     * In variant 0 this holds a String campaign key, and in variant 1 an
     * OrganizationSiteEditorOptionDto.
     */
    public final Object item;
    /**
     * owner, record, attachment and extra follow the same scheme. Variant 0 stores campaign,
     * report, document and callback, and variant 1 stores ownerState, organization and two V_2
     * holders.
     */
    public final Object owner;
    public final Object record;
    public final Object attachment;
    public final Object extra;
    public final v0.V_2 firstExtraState;
    public final v0.V_2 secondExtraState;
    public final v0.V_2 thirdExtraState;

    /**
     * This constructor sets variant 0. The callback is stored as an M5.a_2 but cast to kotlin
     * Function0 in a(), so the object passed in must be both.
     */
    public SiteEditorAction(kotlinx.coroutines.CoroutineScope scope, v0.V_2 mainState, M131Application application, String campaignKey, FundraisingCampaignDto campaign, FundraisingReportDto report, FundraisingReportDocumentDto document, M5.a_2 callback, v0.V_2 auxState, v0.V_2 firstExtraState, v0.V_2 secondExtraState, v0.V_2 thirdExtraState) {
        this.variant = 0;
        this.scope = scope;
        this.mainState = mainState;
        this.auxState = auxState;
        this.application = application;
        this.item = campaignKey;
        this.owner = campaign;
        this.record = report;
        this.attachment = document;
        this.extra = callback;
        this.firstExtraState = firstExtraState;
        this.secondExtraState = secondExtraState;
        this.thirdExtraState = thirdExtraState;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.mainState.setValue(Boolean.TRUE);
                // The scope is both given to W5.x_2.w and passed into DeleteReportAttachment.
                W5.x_2.w(this.scope, null, null, new DeleteReportAttachment(this.application, (String) this.item, (FundraisingCampaignDto) this.owner, (FundraisingReportDto) this.record, (FundraisingReportDocumentDto) this.attachment, (kotlin.jvm.functions.Function0) this.extra, this.auxState, this.scope, this.mainState, this.firstExtraState, this.secondExtraState, this.thirdExtraState), 3);
                return y5.p_2.a;
            default:
                // mainState receives a String here but Boolean.TRUE in variant 0, so its reader
                // must expect the type that matches the variant.
                String value = ((OrganizationSiteEditorOptionDto) this.item).getValue();
                this.mainState.setValue(value);
                W5.x_2.w(this.scope, null, null, new SaveOrganizationAction((v0.a0_2) this.owner, this.auxState, this.application, (OrganizationEntity) this.record, this.firstExtraState, this.secondExtraState, this.thirdExtraState, this.mainState, (v0.V_2) this.attachment, (v0.V_2) this.extra), 3);
                return y5.p_2.a;
        }
    }

    /**
     * This constructor sets variant 1. attachmentState and extraState go into the attachment and
     * extra fields, which a() casts back to v0.V_2.
     */
    public SiteEditorAction(OrganizationSiteEditorOptionDto option, kotlinx.coroutines.CoroutineScope scope, v0.V_2 mainState, v0.a0_2 ownerState, v0.V_2 auxState, M131Application application, OrganizationEntity organization, v0.V_2 firstExtraState, v0.V_2 secondExtraState, v0.V_2 thirdExtraState, v0.V_2 attachmentState, v0.V_2 extraState) {
        this.variant = 1;
        this.item = option;
        this.scope = scope;
        this.mainState = mainState;
        this.owner = ownerState;
        this.auxState = auxState;
        this.application = application;
        this.record = organization;
        this.firstExtraState = firstExtraState;
        this.secondExtraState = secondExtraState;
        this.thirdExtraState = thirdExtraState;
        this.attachment = attachmentState;
        this.extra = extraState;
    }
}
