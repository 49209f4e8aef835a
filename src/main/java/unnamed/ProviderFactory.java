/*
 * A no-argument factory whose caseIndex chooses what invoke returns. The options are
 * CollectionKindSerializer wrappers around a shared element serializer, MapKindSerializer
 * wrappers, or objects from helper functions of workspace, alert-host, insights and folder-editor
 * classes. Several indices give equal results, such as 1 and 2, 3 and 26, 9 and 10, 7 and 19
 * through 21, and 27 and 28. Index 24 only reads a field and returns Unit.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDDefaultWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDDetailPaneAlertHostKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {

  /**
   * Set once per instance. Indices 0–28 select a case, and any other value, negative included,
   * reaches the default branch.
   */
  public final int caseIndex;

  public ProviderFactory(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  public final Object invoke() {
      switch (this.caseIndex) {
          case 0: {
              // Each call builds a fresh wrapper, while the element serializer passed in is the
              // same shared INSTANCE every time.
              return new CollectionKindSerializer(ZDTabDetailSerializer.INSTANCE, 0);
          }
          case 1: {
              return new CollectionKindSerializer(DashboardApiItemSerializer.INSTANCE, 0);
          }
          case 2: {
              return new CollectionKindSerializer(DashboardApiItemSerializer.INSTANCE, 0);
          }
          case 3: {
              return new CollectionKindSerializer(StringSerializer.INSTANCE, 0);
          }
          case 4: {
              StringSerializer serializer = StringSerializer.INSTANCE;
              // The same StringSerializer instance fills both serializer slots.
              return new MapKindSerializer(serializer, serializer, 1);
          }
          case 5: {
              // Cases 5, 6 and 11 through 16 return whatever the named helper builds, with no
              // serializer involved.
              return ZDDefaultWorkspaceScreenKt.noOpUnit();
          }
          case 6: {
              return ZDDetailPaneAlertHostKt.createDefaultAlertHost();
          }
          case 7: {
              return new CollectionKindSerializer(EntryListItemSerializer.INSTANCE, 0);
          }
          case 8: {
              return new CollectionKindSerializer(ZDRecommendationSerializer.INSTANCE, 0);
          }
          case 9: {
              return new CollectionKindSerializer(ZDDiagnosticFactorSerializer.INSTANCE, 0);
          }
          case 10: {
              return new CollectionKindSerializer(ZDDiagnosticFactorSerializer.INSTANCE, 0);
          }
          case 11: {
              return ZDDiagnosticInsightsContentKt.createInsightsState();
          }
          case 12: {
              return ZDDiagnosticInsightsContentKt.createSectionState();
          }
          case 13: {
              return ZDDiagnosticInsightsContentKt.newExpandableTableState();
          }
          case 14: {
              return ZDDiagnosticInsightsContentKt.newModelDetailsState();
          }
          case 15: {
              return ZDDiagnosticInsightsContentKt.createModelDetailsState2();
          }
          case 16: {
              return ZDDiagnosticInsightsContentKt.createModelDetailsState();
          }
          case 17: {
              return new CollectionKindSerializer(ImpactDetailsSerializer.INSTANCE, 0);
          }
          case 18: {
              return new CollectionKindSerializer(ZDWhySectionSerializer.INSTANCE, 0);
          }
          case 19: {
              return new CollectionKindSerializer(EntryListItemSerializer.INSTANCE, 0);
          }
          case 20: {
              return new CollectionKindSerializer(EntryListItemSerializer.INSTANCE, 0);
          }
          case 21: {
              return new CollectionKindSerializer(EntryListItemSerializer.INSTANCE, 0);
          }
          case 22: {
              // Cases 22 and 23 share StringSerializer as the first argument and differ only in
              // the second.
              return new MapKindSerializer(StringSerializer.INSTANCE, MapValueSerializer.INSTANCE, 1);
          }
          case 23: {
              return new MapKindSerializer(StringSerializer.INSTANCE, ZDDriverRowDetailSerializer.INSTANCE, 1);
          }
          case 24: {
              // reading the field forces the holder class to initialize
              List items = EditMenuKt.editMenuItems;
              // Returns Unit whatever the list holds.
              return Unit.INSTANCE;
          }
          case 25: {
              return new CollectionKindSerializer(ListItemSerializer.INSTANCE, 0);
          }
          case 26: {
              return new CollectionKindSerializer(StringSerializer.INSTANCE, 0);
          }
          case 27: {
              return new CollectionKindSerializer(ZDViewListItemSerializer.INSTANCE, 0);
          }
          case 28: {
              return new CollectionKindSerializer(ZDViewListItemSerializer.INSTANCE, 0);
          }
          default: {
              // Reached for 29 and every other index not matched above.
              return ZDFolderEditorSheetKt.emptyAction2();
          }
      }
  }
}
