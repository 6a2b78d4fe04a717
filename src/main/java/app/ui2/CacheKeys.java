/*
 * Holds thirty-eight ComposableLambda wrappers as public static final constants, key01 to key38.
 * Each one pairs a body read from ActionHandler, TripReportComposables, LabelComposables or
 * ButtonContent with a fixed integer key. The wrappers are built once, when the class is first
 * initialized, so every caller that reads a field gets that same object rather than a new
 * allocation. All entries pass false as the second constructor argument, so only the body and the
 * key vary from field to field.
 */
package app.ui2;

import app.ui.ComposableLambda;

// Shared composable lambda instances, each bound to its own group key.
public abstract class CacheKeys {
    /**
     * Initializers run in declaration order on first access to this class. Each one reads a static
     * field of another class, so touching any key here also forces ActionHandler and the other
     * body sources to initialize before the wrapper is built.
     */
    public static final ComposableLambda key01 = new ComposableLambda(ActionHandler.DELETE, false, 1134065588);
    /**
     * TripReportComposables supplies the bodies for key02, key03, key29, key31 and key36. The
     * numeric suffix only orders the declarations and says nothing about which body a field wraps,
     * so read the initializer.
     */
    public static final ComposableLambda key02 = new ComposableLambda(TripReportComposables.uploadWebButton, false, -786713688);
    public static final ComposableLambda key03 = new ComposableLambda(TripReportComposables.uploadBackgroundButton, false, -396706543);
    public static final ComposableLambda key04 = new ComposableLambda(ActionHandler.TIKTOK_LINK, false, -374282501);
    /**
     * LabelComposables supplies the bodies for key05, key07, key08, key11, key12, key14, key16,
     * key17, key25, key33 and key37.
     */
    public static final ComposableLambda key05 = new ComposableLambda(LabelComposables.supportLinkLabel, false, 2118783076);
    public static final ComposableLambda key06 = new ComposableLambda(ActionHandler.FACEBOOK_GROUP, false, -993951485);
    public static final ComposableLambda key07 = new ComposableLambda(LabelComposables.htmlBannerLabel, false, 188281250);
    public static final ComposableLambda key08 = new ComposableLambda(LabelComposables.facebookPageLabel, false, 1370513985);
    public static final ComposableLambda key09 = new ComposableLambda(ActionHandler.VOLUNTEER_EMAIL, false, -1742220576);
    public static final ComposableLambda key10 = new ComposableLambda(ActionHandler.PHOTO_CAPTION, false, -559987841);
    public static final ComposableLambda key11 = new ComposableLambda(LabelComposables.contactPhoneLabel, false, 622244894);
    public static final ComposableLambda key12 = new ComposableLambda(LabelComposables.subdomainLabel, false, 1804477629);
    public static final ComposableLambda key13 = new ComposableLambda(ActionHandler.RESTORE_ITEM_2, false, -1308256932);
    public static final ComposableLambda key14 = new ComposableLambda(LabelComposables.instagramLabel, false, 2013848948);
    public static final ComposableLambda key15 = new ComposableLambda(ActionHandler.EXTERNAL, false, -1098885613);
    public static final ComposableLambda key16 = new ComposableLambda(LabelComposables.internalLabel, false, 83347122);
    public static final ComposableLambda key17 = new ComposableLambda(LabelComposables.foundedYearLabel, false, 2109035916);
    public static final ComposableLambda key18 = new ComposableLambda(ActionHandler.PARTNER_LINK, false, -1911647243);
    public static final ComposableLambda key19 = new ComposableLambda(ActionHandler.SHORT_DESCRIPTION, false, 1299116334);
    public static final ComposableLambda key20 = new ComposableLambda(ActionHandler.PRIVATE_EMAIL, false, -651479593);
    public static final ComposableLambda key21 = new ComposableLambda(ActionHandler.HTTPS_ADDRESS, false, 1265579857);
    /**
     * ButtonContent supplies key22, key26, key30 and key38, and the remaining eighteen fields take
     * ActionHandler constants.
     */
    public static final ComposableLambda key22 = new ComposableLambda(ButtonContent.SaveShowButton, false, -951435419);
    public static final ComposableLambda key23 = new ComposableLambda(ActionHandler.ALT_DESCRIPTION, false, -1847154704);
    public static final ComposableLambda key24 = new ComposableLambda(ActionHandler.CONTACT_EMAIL, false, -664921969);
    public static final ComposableLambda key25 = new ComposableLambda(LabelComposables.authorLabel, false, 517310766);
    public static final ComposableLambda key26 = new ComposableLambda(ButtonContent.CopyHtmlButton, false, 1525610062);
    public static final ComposableLambda key27 = new ComposableLambda(ActionHandler.RESTORE_ITEM_3, false, -1043250941);
    public static final ComposableLambda key28 = new ComposableLambda(ActionHandler.CREATE_WEB, false, 1003230706);
    public static final ComposableLambda key29 = new ComposableLambda(TripReportComposables.copyLinkButton, false, -2066419567);
    public static final ComposableLambda key30 = new ComposableLambda(ButtonContent.PickPhotoButton, false, 1750212974);
    public static final ComposableLambda key31 = new ComposableLambda(TripReportComposables.cancelTextButton, false, -1128849795);
    public static final ComposableLambda key32 = new ComposableLambda(ActionHandler.RESTORE_ITEM_4, false, 1028409218);
    public static final ComposableLambda key33 = new ComposableLambda(LabelComposables.xLabel, false, 1985104019);
    public static final ComposableLambda key34 = new ComposableLambda(ActionHandler.CONTENT_TEXT, false, -1855944838);
    public static final ComposableLambda key35 = new ComposableLambda(ActionHandler.RESERVATION_ADDRESS, false, -2012513366);
    public static final ComposableLambda key36 = new ComposableLambda(TripReportComposables.uploadLogoButton, false, -593818476);
    public static final ComposableLambda key37 = new ComposableLambda(LabelComposables.youTubeLabel, false, 1787193939);
    /**
     * Key literals are passed unchanged and may be negative. Adding a wrapper means adding another
     * static field, since nothing builds these entries from a list or loop.
     */
    public static final ComposableLambda key38 = new ComposableLambda(ButtonContent.SaveDraftButton, false, 1064851794);
}
