/*
 * Gathers static D0.i values, each built once from a content lambda with false and an int key. The
 * first seventeen use lambdas from ComposableLambdaFn, TripReportComposables and
 * TrainAdsComposables under scattered keys. The last seven take items from LazyColumnItems,
 * FareCatalogItems and DialogLambda under the consecutive keys 1270349841 to 1270349847, in
 * declaration order.
 */
package app.ui2;

/**
 * The class is abstract and holds only static fields, so the INSTANCE getter calls in the last
 * group run during class initialisation, the first time any field here is read.
 */
public abstract class SettingsComposables {
   /**
    * Three entries use ComposableLambdaFn. The rest up to spacerItem4Lambda come from
    * TripReportComposables, except the two TrainAdsComposables items.
    */
   public static final D0.i operationalDocumentsLambda = new D0.i(ComposableLambdaFn.operationalDocuments, false, -321512934);
   public static final D0.i backToListLambda = new D0.i(ComposableLambdaFn.backToList, false, 1090191451);
   public static final D0.i restoreDraftLambda = new D0.i(ComposableLambdaFn.restoreDraft, false, 1394756268);
   public static final D0.i emptyTripsItemLambda = new D0.i(TripReportComposables.emptyTripsItem, false, -1955748947);
   public static final D0.i summaryPdfButtonLambda = new D0.i(TripReportComposables.summaryPdfButton, false, 1996085161);
   /**
    * Takes TripReportComposables.outlinedPdfButton, while the tripOrderPdfButton lambda is held by
    * driverDocumentsPdfButtonLambda.
    */
   public static final D0.i tripOrderPdfButtonLambda = new D0.i(TripReportComposables.outlinedPdfButton, false, -955991963);
   public static final D0.i spacerItem2Lambda = new D0.i(TripReportComposables.spacerItem2, false, 1646852200);
   public static final D0.i noRouteItemLambda = new D0.i(TripReportComposables.noRouteItem, false, 1587681856);
   public static final D0.i driverDocumentsPdfButtonLambda = new D0.i(TripReportComposables.tripOrderPdfButton, false, 485983572);
   public static final D0.i requestsItemLambda = new D0.i(TripReportComposables.requestsAndRepairsItem, false, 1190976123);
   public static final D0.i noSetAssignedItemLambda = new D0.i(TripReportComposables.noSetAssignedItem, false, -935476851);
   public static final D0.i trainSetsItemLambda = new D0.i(TrainAdsComposables.TrainSetsItem, false, -1188870026);
   public static final D0.i technicalDataItemLambda = new D0.i(TrainAdsComposables.TechnicalDataItem, false, -139000811);
   public static final D0.i spacerItem3Lambda = new D0.i(TripReportComposables.spacerItem3, false, 194098440);
   public static final D0.i noBrakeLogsItemLambda = new D0.i(TripReportComposables.noBrakeLogsItem, false, -874165001);
   public static final D0.i pdfLogButtonLambda = new D0.i(TripReportComposables.pdfLogButton, false, -1970695121);
   public static final D0.i spacerItem4Lambda = new D0.i(TripReportComposables.spacerItem4, false, 615341788);
   /** LazyColumnBuilder's fixed items: o and q for the brake calculations, h and j for the managed routes (empty notice, end spacer). */
   public static final D0.i o = new D0.i(LazyColumnItems.INSTANCE.getNoBrakeCalculations(), false, 1270349841);
   /**
    * q, j and footerItem all wrap the same getEndSpacer() result under the distinct keys
    * 1270349842, 1270349844 and 1270349846, so they are three separate D0.i objects.
    */
   public static final D0.i q = new D0.i(LazyColumnItems.INSTANCE.getEndSpacer(), false, 1270349842);
   public static final D0.i h = new D0.i(LazyColumnItems.INSTANCE.getNoManagedRoutes(), false, 1270349843);
   public static final D0.i j = new D0.i(LazyColumnItems.INSTANCE.getEndSpacer(), false, 1270349844);
   /** FareCatalogContent's fixed items: the empty notice of a fare line list and its end spacer. */
   public static final D0.i emptyListItem = new D0.i(FareCatalogItems.INSTANCE.getNoFareLines(), false, 1270349845);
   public static final D0.i footerItem = new D0.i(LazyColumnItems.INSTANCE.getEndSpacer(), false, 1270349846);
   /** TextSlotLambda's kind 20 icon button: the back icon (guess from the icon-button call). */
   public static final D0.i composableB = new D0.i(DialogLambda.backIconDialog, false, 1270349847);
}
