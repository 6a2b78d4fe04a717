/*
 * Builds the campaign report screen, choosing one of three bodies by kind. Kind 1 applies a
 * full-size modifier and wraps a fresh kind-0 instance that carries the same fields. Kind 0 has
 * two paths. With no report and nothing loading, it passes a top bar and a content lambda to
 * s0.V1_2.a. Otherwise it turns the schedule list into deadlines and hands them to
 * FareComposables.renderReport, together with two cached handlers. Kind 2 comes only from the
 * second constructor. It passes a title, actions and a route detail lambda to s0.t_2.b. All three
 * kinds read the same shared state holders.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.ui.Modifier;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FundraisingCampaignDto;
import cz.valrator.kontrola.data.FundraisingReportDto;
import cz.valrator.kontrola.data.FundraisingReportListDto;
import cz.valrator.kontrola.data.FundraisingReportScheduleDto;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CampaignReportContent implements Function2 {
    public final int kind;
    /**
     * This field is typed Object because kinds 0 and 1 store a FundraisingCampaignDto here, while
     * kind 2 stores a state holder. Each branch casts it back to the type its constructor stored.
     */
    public final Object campaign;
    public final kotlinx.coroutines.CoroutineScope viewModel;
    public final M131Application application;
    public final String campaignId;
    public final M5.a_2 onRetry;
    public final v0.V_2 report;
    public final v0.V_2 loading;
    public final v0.V_2 reportList;
    public final v0.V_2 selected;
    public final v0.V_2 stateV;
    public final v0.V_2 stateW;
    public final v0.V_2 stateX;
    /**
     * The types of onDismiss, contextTag and launcher also depend on the constructor. The first
     * constructor stores an M5.a_2, a Context and an ActivityResultLauncher. The second stores two
     * Strings and a state holder.
     */
    public final Object onDismiss;
    public final boolean visible;
    public final Object contextTag;
    public final Object launcher;
    public final v0.V_2 stateC;
    public final v0.V_2 stateD;

    /**
     * Kinds 0 and 1 must be built with this constructor, because their branches cast onDismiss,
     * contextTag and launcher back to the types stored here.
     */
    public CampaignReportContent(FundraisingCampaignDto campaign, kotlinx.coroutines.CoroutineScope viewModel, M131Application application, String campaignId, M5.a_2 onRetry, v0.V_2 report, v0.V_2 loading, v0.V_2 reportList, v0.V_2 selected, v0.V_2 stateV, v0.V_2 stateW, v0.V_2 stateX, M5.a_2 onDismiss, boolean visible, Context context, androidx.activity.result.ActivityResultLauncher launcher, v0.V_2 stateC, v0.V_2 stateD, int kind) {
        this.kind = kind;
        this.campaign = campaign;
        this.viewModel = viewModel;
        this.application = application;
        this.campaignId = campaignId;
        this.onRetry = onRetry;
        this.report = report;
        this.loading = loading;
        this.reportList = reportList;
        this.selected = selected;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.contextTag = context;
        this.launcher = launcher;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    /**
     * The kind is fixed to 2. firstText goes into onDismiss, secondText into contextTag and
     * launcherState into launcher. The default branch reads them back under those casts.
     */
    public CampaignReportContent(boolean visible, String campaignId, v0.V_2 report, v0.V_2 loading, v0.V_2 reportList, v0.V_2 selected, v0.V_2 stateV, v0.V_2 stateW, v0.V_2 stateX, v0.V_2 stateC, M5.a_2 onRetry, v0.V_2 stateD, v0.V_2 campaign, kotlinx.coroutines.CoroutineScope viewModel, M131Application application, String firstText, String secondText, v0.V_2 launcherState) {
        super();
        this.kind = 2;
        this.visible = visible;
        this.campaignId = campaignId;
        this.report = report;
        this.loading = loading;
        this.reportList = reportList;
        this.selected = selected;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateC = stateC;
        this.onRetry = onRetry;
        this.stateD = stateD;
        this.campaign = campaign;
        this.viewModel = viewModel;
        this.application = application;
        this.onDismiss = firstText;
        this.contextTag = secondText;
        this.launcher = launcherState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (kind) {
            case 0: {
                v0.n_2 $composer = (v0.n_2) obj;
                // When the low two bits of the second argument equal 2 (for example 2 or 6) and
                // C() returns true, only T() is called and nothing is built. A value such as 3 or
                // 7 always builds.
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.C()) {
                    $composer.T();
                } else {
                    FundraisingReportDto value = (FundraisingReportDto) this.report.getValue();
                    v0.V_2 v0_loading = this.loading;
                    // No report yet and nothing loading: show the scaffold instead of the report.
                    if (value == null && !((Boolean) v0_loading.getValue()).booleanValue()) {

                        // This Z call is matched by the q(false) after s0.V1_2.a. The branch then
                        // returns at once, so the q(false) calls that belong to the other path
                        // never run on this one.
                        $composer.Z(-335922349);
                        v0.V_2 v0_stateW = this.stateW;
                        v0.V_2 v0_stateX = this.stateX;
                        // On this path onDismiss takes the second argument slot of
                        // ScreenContentLambda2, so it must hold the M5.a_2 from the first
                        // constructor.
                        M5.a_2 v0_onRetry = (M5.a_2) this.onDismiss;
                        kotlinx.coroutines.CoroutineScope v0_viewModel = this.viewModel;
                        M131Application v0_application = this.application;
                        // The local names here do not match the fields they read; for example,
                        // this.reportList is held in v0_stateV. Trace by field, not by local name.
                        v0.V_2 v0_stateV = this.reportList;
                        String v0_campaignId = this.campaignId;
                        v0.n_2 v0_$composer = $composer;
                        D0.i v0_topBar = D0.o_2.d(-994306949,
                                new ScreenContentLambda2((FundraisingCampaignDto) this.campaign, v0_onRetry, this.selected, v0_viewModel, v0_application, v0_campaignId, v0_stateV, v0_stateW, v0_stateX), v0_$composer);
                        v0.V_2 v0_stateC = this.stateD;
                        v0.V_2 v0_stateB = this.report;
                        boolean v0_visible = this.visible;
                        kotlinx.coroutines.CoroutineScope v0_viewModel2 = this.viewModel;
                        M131Application v0_application2 = this.application;
                        Context v0_context = (Context) this.contextTag;
                        M5.a_2 v0_onRetry2 = this.onRetry;
                        androidx.activity.result.ActivityResultLauncher v0_launcher = (androidx.activity.result.ActivityResultLauncher) this.launcher;
                        v0.V_2 v0_stateX2 = this.stateX;
                        v0.V_2 v0_stateY = this.stateV;
                        v0.V_2 v0_stateZ = this.loading;
                        v0.V_2 v0_stateA0 = this.reportList;
                        v0.V_2 v0_stateB02 = this.stateW;
                        v0.V_2 v0_stateC2 = this.stateC;
                        $composer = v0_$composer;
                        // The same onRetry object is used as an M5.a_2 elsewhere and cast to
                        // Function0 here. Whatever is passed as onRetry must implement both.
                        D0.i v0_content = D0.o_2.d(1482296198,
                                new ScaffoldContentLambda((kotlin.jvm.functions.Function0) v0_onRetry2, v0_viewModel2, v0_context, v0_application2, (FundraisingCampaignDto) this.campaign, v0_launcher, v0_campaignId, v0_stateX2, v0_stateY, this.selected, v0_stateZ, v0_stateA0, v0_stateB02, v0_stateC2, v0_stateC, v0_stateB, v0_visible), $composer);

                        // The top bar lambda goes in the second argument and the content lambda in
                        // the tenth. Every other argument is null or zero.
                        s0.V1_2.a(null, v0_topBar, null, null, null, 0, 0L, 0L, null, v0_content, $composer, 805306416, 509);
                        $composer = v0_$composer;
                        $composer.q(false);

                        return Unit.INSTANCE;
                    }
                    // This path runs when a report is present or loading is true. When only
                    // loading is true, v0_report is still null and reaches renderReport as null.
                    $composer.Z(-337614329);
                    FundraisingReportDto v0_report = (FundraisingReportDto) this.report.getValue();
                    // reportList must already hold a FundraisingReportListDto here. A null value
                    // would make getSchedule throw.
                    Iterable v0_reportList = ((FundraisingReportListDto) this.reportList.getValue()).getSchedule();
                    int v0_size = z5.n_2.p(v0_reportList, 10);
                    ArrayList v0_schedules = new ArrayList(v0_size);
                    Iterator v0_iter = v0_reportList.iterator();
                    // Maps each schedule to its deadline in iteration order. For example, three
                    // schedules give a three-element list with the first schedule's deadline
                    // first. An empty schedule gives an empty list.
                    do {
                        if (!v0_iter.hasNext()) {
                            break;
                        }
                        FundraisingReportScheduleDto v0_sched = (FundraisingReportScheduleDto) v0_iter.next();
                        v0_schedules.add(v0_sched.getDeadline());
                    } while (true);
                    boolean v0_selected = ((Boolean) this.selected.getValue()).booleanValue();
                    $composer.Z(-1633490746);
                    // FormStateAction is created only when N() returns the v0.k_2.a sentinel and
                    // is then stored with k0. Later passes reuse the stored object.
                    Object v0_formState = $composer.N();
                    if (v0_formState == v0.k_2.a) {
                        v0_formState = new FormStateAction((app.runtime.MutableState) this.report, (app.runtime.MutableState) this.loading, 22);
                        $composer.k0(v0_formState);
                    }
                    kotlin.jvm.functions.Function0 v0_onFormState = (kotlin.jvm.functions.Function0) v0_formState;
                    $composer.q(false);
                    $composer.Z(-1224400529);
                    v0.n_2 v0_$composer = $composer;
                    // Bitwise | is used instead of ||, so all five h and j checks run on every
                    // pass, even after one of them has returned true.
                    boolean v0_flag = v0_$composer.j(this.viewModel) | v0_$composer.j(this.application) | v0_$composer.h(this.campaignId) | v0_$composer.j(this.campaign) | v0_$composer.h(this.onRetry);
                    Object v0_handler = v0_$composer.N();
                    // LazyContentBuilder2 is rebuilt when any check returned true or the slot
                    // still holds the sentinel. Otherwise the stored builder is reused.
                    if (v0_flag || v0_handler == v0.k_2.a) {
                        v0.V_2 v0_stateV = this.stateV;
                        v0.V_2 v0_stateX = this.reportList;
                        kotlinx.coroutines.CoroutineScope v0_viewModel = this.viewModel;
                        M131Application v0_application = this.application;
                        v0.V_2 v0_stateY = this.report;
                        M5.a_2 v0_onRetry = this.onRetry;
                        v0.V_2 v0_stateZ = this.loading;
                        v0.V_2 v0_stateA0 = this.stateW;
                        v0.V_2 v0_stateB02 = this.stateX;
                        $composer = v0_$composer;
                        LazyContentBuilder2 v0_builder = new LazyContentBuilder2(v0_viewModel, this.selected, v0_application, this.campaignId, (FundraisingCampaignDto) this.campaign, v0_stateY, v0_onRetry, v0_stateZ, v0_stateV, v0_stateX, v0_stateA0, v0_stateB02);
                        $composer.k0(v0_builder);
                        v0_handler = v0_builder;
                    }
                    Function1 v0_finalHandler = (Function1) v0_handler;
                    $composer.q(false);
                    // renderReport receives the campaign, the report (possibly null), the deadline
                    // list, the current selected flag and the two handlers prepared above.
                    FareComposables.renderReport((FundraisingCampaignDto) this.campaign, v0_report, v0_schedules, v0_selected, v0_onFormState, v0_finalHandler, $composer, 24576);
                    $composer.q(false);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                v0.n_2 $composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.C()) {
                    $composer.T();
                } else {
                    // A fraction of 1.0F makes the surface take the full available width and
                    // height.
                    Modifier v0_modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                    FundraisingCampaignDto v0_campaign = (FundraisingCampaignDto) this.campaign;
                    String v0_campaignId = this.campaignId;
                    v0.V_2 v0_report = this.selected;
                    v0.V_2 v0_stateC = this.stateC;
                    v0.V_2 v0_stateD = this.stateD;
                    kotlinx.coroutines.CoroutineScope v0_viewModel = this.viewModel;
                    M131Application v0_application = this.application;
                    M5.a_2 v0_onRetry = this.onRetry;
                    v0.V_2 v0_report2 = this.report;
                    v0.V_2 v0_loading = this.loading;
                    v0.V_2 v0_reportList = this.reportList;
                    v0.V_2 v0_selected = this.stateV;
                    v0.V_2 v0_stateV = this.stateW;
                    v0.V_2 v0_stateW = this.stateX;
                    M5.a_2 v0_onDismiss = (M5.a_2) this.onDismiss;
                    boolean v0_visible = this.visible;
                    Context v0_context = (Context) this.contextTag;
                    androidx.activity.result.ActivityResultLauncher v0_launcher = (androidx.activity.result.ActivityResultLauncher) this.launcher;

                    // A new kind-0 instance is created on each pass. Despite the shuffled local
                    // names, every field is passed into the same field of that instance.
                    s0.f3_2.a(v0_modifier, null, 0L, 0L, 0.0f, 0.0f, null, D0.o_2.d(1680289555, new CampaignReportContent(v0_campaign, v0_viewModel, v0_application, v0_campaignId, v0_onRetry, v0_report2, v0_loading, v0_reportList, v0_report, v0_selected, v0_stateV, v0_stateW, v0_onDismiss, v0_visible, v0_context, v0_launcher, v0_stateC, v0_stateD, 0), $composer), $composer, 12582918, 126);
                }

                return Unit.INSTANCE;
            }
            // The default branch serves kind 2. Its casts of launcher, campaign, onDismiss and
            // contextTag hold only for instances made by the second constructor.
            default: {
                v0.n_2 $composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.C()) {
                    $composer.T();
                } else {
                    // The title lambda reads only visible and campaignId.
                    D0.i v0_msgObj = D0.o_2.d(43332298, new RecurringTopBarTitle(this.visible, this.campaignId), $composer);
                    M5.a_2 v0_onRetry = this.onRetry;
                    v0.V_2 v0_report = this.stateD;
                    boolean v0_visible = this.visible;
                    v0.V_2 v0_state = this.report;
                    v0.V_2 v0_loading = this.loading;
                    v0.V_2 v0_reportList = this.reportList;
                    v0.V_2 v0_selected = this.selected;
                    v0.V_2 v0_stateV = this.stateV;
                    v0.V_2 v0_stateW = this.stateW;
                    v0.V_2 v0_stateX = this.stateX;
                    v0.V_2 v0_stateC = this.stateC;
                    // TicketWorkshopContent2 gets onRetry, most of the state holders, stateD and
                    // visible, but not the campaign, scope or application.
                    D0.i v0_actions = D0.o_2.d(248286284, new TicketWorkshopContent2(v0_onRetry, v0_state, v0_loading, v0_reportList, v0_selected, v0_stateV, v0_stateW, v0_stateX, v0_stateC, v0_report, v0_visible), $composer);
                    v0.V_2 v0_fromState = (v0.V_2) this.launcher;
                    boolean v0_toState = this.visible;
                    v0.V_2 v0_dismissKey = (v0.V_2) this.campaign;
                    v0.V_2 v0_context = this.stateX;
                    kotlinx.coroutines.CoroutineScope v0_application = this.viewModel;
                    M131Application v0_onAction = this.application;
                    String v0_firstText = (String) this.onDismiss;
                    String v0_secondText = (String) this.contextTag;

                    // The title lambda fills the first argument, the actions lambda the third and
                    // RouteDetailScreen the fourth. RouteDetailScreen gets the two stored strings
                    // plus the launcher and campaign state holders.
                    s0.t_2.b(v0_msgObj, null, v0_actions, D0.o_2.d(-1677585739, new RouteDetailScreen(v0_toState, v0_dismissKey, v0_context, v0_application, v0_onAction, v0_firstText, v0_secondText, v0_fromState, v0_report), $composer), 0.0f, null, null, $composer, 3462, 242);
                }
                return Unit.INSTANCE;
            }
        }

    }
}
