package app.ui2;

import app.ui.ComposableLambda;

// Shared composable lambda instances, each bound to its own group key.
public abstract class CacheKeys {
    /**
     * Every field here is a shared static instance bound to a fixed group key. The false argument
     * is passed unchanged for all of them. Callers reuse these instances instead of building a new
     * lambda on each composition.
     */
    public static final ComposableLambda key01 = new ComposableLambda(ActionHandler.key01Body, false, 1134065588);
    /**
     * The bodies come from several classes (ActionHandler, TripReportComposables,
     * LabelComposables, ButtonContent). The key is what separates one entry from another, so each
     * key must stay unique within this table.
     */
    public static final ComposableLambda key02 = new ComposableLambda(TripReportComposables.key02Body, false, -786713688);
    public static final ComposableLambda key03 = new ComposableLambda(TripReportComposables.key03Body, false, -396706543);
    public static final ComposableLambda key04 = new ComposableLambda(ActionHandler.key04Body, false, -374282501);
    public static final ComposableLambda key05 = new ComposableLambda(LabelComposables.key05Body, false, 2118783076);
    public static final ComposableLambda key06 = new ComposableLambda(ActionHandler.key06Body, false, -993951485);
    public static final ComposableLambda key07 = new ComposableLambda(LabelComposables.key07Body, false, 188281250);
    public static final ComposableLambda key08 = new ComposableLambda(LabelComposables.key08Body, false, 1370513985);
    public static final ComposableLambda key09 = new ComposableLambda(ActionHandler.key09Body, false, -1742220576);
    public static final ComposableLambda key10 = new ComposableLambda(ActionHandler.key10Body, false, -559987841);
    public static final ComposableLambda key11 = new ComposableLambda(LabelComposables.key11Body, false, 622244894);
    public static final ComposableLambda key12 = new ComposableLambda(LabelComposables.key12Body, false, 1804477629);
    public static final ComposableLambda key13 = new ComposableLambda(ActionHandler.key13Body, false, -1308256932);
    public static final ComposableLambda key14 = new ComposableLambda(LabelComposables.key14Body, false, 2013848948);
    public static final ComposableLambda key15 = new ComposableLambda(ActionHandler.key15Body, false, -1098885613);
    public static final ComposableLambda key16 = new ComposableLambda(LabelComposables.key16Body, false, 83347122);
    public static final ComposableLambda key17 = new ComposableLambda(LabelComposables.key17Body, false, 2109035916);
    public static final ComposableLambda key18 = new ComposableLambda(ActionHandler.key18Body, false, -1911647243);
    public static final ComposableLambda key19 = new ComposableLambda(ActionHandler.key19Body, false, 1299116334);
    public static final ComposableLambda key20 = new ComposableLambda(ActionHandler.key20Body, false, -651479593);
    public static final ComposableLambda key21 = new ComposableLambda(ActionHandler.key21Body, false, 1265579857);
    /**
     * Keys may be negative. Only their distinctness matters; their sign and size carry no meaning.
     * Reusing a key for a different body would let the composer confuse the two groups.
     */
    public static final ComposableLambda key22 = new ComposableLambda(ButtonContent.key22Body, false, -951435419);
    public static final ComposableLambda key23 = new ComposableLambda(ActionHandler.key23Body, false, -1847154704);
    public static final ComposableLambda key24 = new ComposableLambda(ActionHandler.key24Body, false, -664921969);
    public static final ComposableLambda key25 = new ComposableLambda(LabelComposables.key25Body, false, 517310766);
    public static final ComposableLambda key26 = new ComposableLambda(ButtonContent.key26Body, false, 1525610062);
    public static final ComposableLambda key27 = new ComposableLambda(ActionHandler.key27Body, false, -1043250941);
    public static final ComposableLambda key28 = new ComposableLambda(ActionHandler.key28Body, false, 1003230706);
    public static final ComposableLambda key29 = new ComposableLambda(TripReportComposables.key29Body, false, -2066419567);
    public static final ComposableLambda key30 = new ComposableLambda(ButtonContent.key30Body, false, 1750212974);
    public static final ComposableLambda key31 = new ComposableLambda(TripReportComposables.key31Body, false, -1128849795);
    public static final ComposableLambda key32 = new ComposableLambda(ActionHandler.key32Body, false, 1028409218);
    public static final ComposableLambda key33 = new ComposableLambda(LabelComposables.key33Body, false, 1985104019);
    public static final ComposableLambda key34 = new ComposableLambda(ActionHandler.key34Body, false, -1855944838);
    public static final ComposableLambda key35 = new ComposableLambda(ActionHandler.key35Body, false, -2012513366);
    public static final ComposableLambda key36 = new ComposableLambda(TripReportComposables.key36Body, false, -593818476);
    public static final ComposableLambda key37 = new ComposableLambda(LabelComposables.key37Body, false, 1787193939);
    /**
     * Adding an entry means choosing an unused key. Changing an existing key makes the composer
     * treat that group as new, which drops any state remembered under the old key.
     */
    public static final ComposableLambda key38 = new ComposableLambda(ButtonContent.key38Body, false, 1064851794);
}
