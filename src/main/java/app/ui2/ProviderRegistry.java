/*
 * Creates thirteen static D0.i values when the class is first loaded, one per named slot such as
 * currentUser, language or sortOrder. Each pairs a singleton content object with the flag false
 * and its own integer constant. The fields are final and assigned only in this block, so every
 * reader sees the same instances.
 */
package app.ui2;

public abstract class ProviderRegistry {
   public static final D0.i currentUser;
   public static final D0.i language;
   public static final D0.i themeMode;
   public static final D0.i notificationsEnabled;
   public static final D0.i searchQuery;
   public static final D0.i statusFilter;
   public static final D0.i dateRange;
   public static final D0.i sortField;
   public static final D0.i sortOrder;
   public static final D0.i viewMode;
   public static final D0.i pageSize;
   public static final D0.i selectedFilter;
   public static final D0.i selectedPage;

   static {
      ComposableLambdaFn currentUserContent = ComposableLambdaFn.currentUserContent;
      // currentUser and language take their content from ComposableLambdaFn, and each entry gets a
      // different integer constant.
      currentUser = new D0.i(currentUserContent, false, -256774775);
      ComposableLambdaFn languageContent = ComposableLambdaFn.languageContent;
      language = new D0.i(languageContent, false, -1838217166);
      // From here on, all eleven remaining entries take their content from TrainAdsComposables.
      TrainAdsComposables themeModeContent = TrainAdsComposables.themeModeContent;
      themeMode = new D0.i(themeModeContent, false, -1906827852);
      TrainAdsComposables notificationsEnabledContent = TrainAdsComposables.notificationsEnabledContent;
      notificationsEnabled = new D0.i(notificationsEnabledContent, false, 955566293);
      TrainAdsComposables searchQueryContent = TrainAdsComposables.searchQueryContent;
      searchQuery = new D0.i(searchQueryContent, false, 1084067321);
      TrainAdsComposables statusFilterContent = TrainAdsComposables.statusFilterContent;
      statusFilter = new D0.i(statusFilterContent, false, 722351465);
      TrainAdsComposables dateRangeContent = TrainAdsComposables.dateRangeContent;
      dateRange = new D0.i(dateRangeContent, false, -1317391020);
      TrainAdsComposables sortFieldContent = TrainAdsComposables.sortFieldContent;
      sortField = new D0.i(sortFieldContent, false, 986169058);
      TrainAdsComposables sortOrderContent = TrainAdsComposables.sortOrderContent;
      sortOrder = new D0.i(sortOrderContent, false, 1902537016);
      TrainAdsComposables viewModeContent = TrainAdsComposables.viewModeContent;
      viewMode = new D0.i(viewModeContent, false, -1790974665);
      TrainAdsComposables pageSizeContent = TrainAdsComposables.pageSizeContent;
      pageSize = new D0.i(pageSizeContent, false, 352509496);
      TrainAdsComposables selectedFilterContent = TrainAdsComposables.selectedFilterContent;
      selectedFilter = new D0.i(selectedFilterContent, false, -1755130314);
      TrainAdsComposables selectedPageContent = TrainAdsComposables.selectedPageContent;
      selectedPage = new D0.i(selectedPageContent, false, -2004893900);
   }
}
