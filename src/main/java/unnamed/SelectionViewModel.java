/*
 * Drives a folder picker: the loaded folders, the selected folder ids and the root label are kept
 * here, and a FolderPickerState is rebuilt from them after each action. handleAction handles four
 * action types: a load restarts the load job and resets selection and state, a toggle edits the
 * selected set, a query change updates the search text, and a choice records the folder and emits
 * a scroll event. buildState derives the tree rows and, while the state's query is non-empty, the
 * search result rows. Each uiState update is a compareAndSet loop that retries until no other
 * write lands between its read and its set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.flow.StateFlow;

public final class SelectionViewModel implements FolderPickerActionHandler, ScrollEventBus {
   public final boolean enabled;
   public final DataScope config;
   public final NotificationApiClient treeBuilder;
   public final kotlinx.coroutines.CoroutineScope context;
   public final FlowStore repository;
   public final kotlinx.coroutines.CoroutineScope scope;
   /**
    * Folder list, starting empty; toggle, query and choose actions read it when rebuilding state.
    */
   public final kotlinx.coroutines.flow.MutableStateFlow items;
   /**
    * Ids of selected folders, emptied on every load; buildState passes them to appendRows.
    */
   public final kotlinx.coroutines.flow.MutableStateFlow selectedSet;
   /**
    * Label for the root row, taken from each LoadFolderAction; it is separate from the search text
    * held in the state.
    */
   public String query;
   public final kotlinx.coroutines.flow.MutableStateFlow uiState;
   public final BufferedStateFlow uiStateFlow;
   /**
    * Same object as uiStateFlow.
    */
   public final BufferedStateFlow readonlyState;
   public final kotlinx.coroutines.flow.MutableSharedFlow events;
   public final kotlinx.coroutines.flow.SharedFlow eventFlow;
   /**
    * Job of the most recent load, cancelled before the next load starts.
    */
   public kotlinx.coroutines.Job loadJob;
   /**
    * Id of the loaded folder, used as the starting point when a toggle collects descendant ids.
    */
   public long currentId;

   public SelectionViewModel(kotlinx.coroutines.CoroutineScope context, boolean enabled, DataScope config) {
      this.enabled = enabled;
      this.config = config;
      this.treeBuilder = new NotificationApiClient(12);
      this.context = context;
      this.repository = new FlowStore(this.context);
      this.scope = this.repository.scope;
      this.items = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
      this.selectedSet = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
      this.query = "";
      this.uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new FolderPickerState(true, false, "", EmptyList.INSTANCE, EmptyList.INSTANCE, null, null));
      this.uiStateFlow = new BufferedStateFlow(this.uiState);
      this.readonlyState = this.uiStateFlow;
      // No replay and one buffer slot; an emit suspends while that slot is still full.
      this.events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
      this.eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.events);
   }

   @Override
   public Object getEvents() {
      return this.events;
   }

   public final void handleAction(FolderPickerAction action) {
      kotlinx.coroutines.CoroutineScope scope = this.scope;
      if (action instanceof LoadFolderAction) {
         LoadFolderAction load = (LoadFolderAction) action;
         long folderId = load.id;
         Long selectedId = load.selectedId;
         String rootName = load.query;
         kotlinx.coroutines.Job job = this.loadJob;
         // Cancelling first stops an earlier loadFolders call instead of letting it run alongside
         // the new one.
         if (job != null) {
            job.cancel(null);
         }

         this.currentId = folderId;
         this.query = rootName;
         this.selectedSet.getClass();
         this.selectedSet.setValue(EmptySet.INSTANCE);

         Object current;
         do {
            // The new state ignores the current one except for taking selectedId from the action.
            current = this.uiState.getValue();
         } while (!this.uiState.compareAndSet(current, new FolderPickerState(true, false, "", EmptyList.INSTANCE, EmptyList.INSTANCE, selectedId, null)));

         // loadFolders gets this view model plus the folder and selected ids.
         this.loadJob = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
             (s, cont) -> LoadFoldersTaskKt.loadFolders(this, folderId, selectedId, cont));
      } else if (action instanceof ToggleFolderAction) {
         long folderId = ((ToggleFolderAction) action).id;
         List list = (List) this.items.getValue();
         Set selected = ListUtils.toMutableSet((Iterable) this.selectedSet.getValue());
         // Deselecting removes every id that ComposeUtilsKt.collectDescendantIds returns for this
         // folder under currentId, while selecting adds only the folder's own id.
         if (selected.contains(folderId)) {
            selected.removeAll(ComposeUtilsKt.collectDescendantIds(list, this.currentId, folderId));
         } else {
            selected.add(folderId);
         }

         // Written before the rebuild because buildState reads selectedSet instead of taking it as
         // an argument.
         this.selectedSet.setValue(selected);

         Object current;
         do {
            current = this.uiState.getValue();
         } while (!this.uiState.compareAndSet(current, this.buildState((FolderPickerState) current, list)));
      } else if (action instanceof QueryChanged) {
         String text = ((QueryChanged) action).query;

         Object current;
         do {
            // Only the query changes in the copy; buildState then recomputes the search rows from
            // that text.
            current = this.uiState.getValue();
         } while (!this.uiState.compareAndSet(current, this.buildState(((FolderPickerState) current).copy(((FolderPickerState) current).isLoading(), ((FolderPickerState) current).isRefreshing(), text, ((FolderPickerState) current).getTreeRows(), ((FolderPickerState) current).getSearchResultRows(), ((FolderPickerState) current).getSelectedId(), ((FolderPickerState) current).getError()), (List) this.items.getValue())));
      } else {
         if (!(action instanceof ChooseFolderAction)) {
            // Any other action type goes to Preconditions.unreachable.
            Preconditions.unreachable();
            return;
         }

         Long folderId = ((ChooseFolderAction) action).folderId;
         List list3 = (List) this.items.getValue();
         // A choice counts only when the id is among the matching ids; otherwise state is
         // unchanged and no event is sent. A null id, which is the id the root row carries, counts
         // when null is in that set.
         if (this.treeBuilder.collectMatchingIds(list3).contains(folderId)) {
            Object current;
            do {
               current = this.uiState.getValue();
            } while (!this.uiState.compareAndSet(current, this.buildState(((FolderPickerState) current).copy(((FolderPickerState) current).isLoading(), ((FolderPickerState) current).isRefreshing(), ((FolderPickerState) current).getQuery(), ((FolderPickerState) current).getTreeRows(), ((FolderPickerState) current).getSearchResultRows(), folderId, ((FolderPickerState) current).getError()), (List) this.items.getValue())));

            // The task is launched only after the state already holds the chosen id.
            // Emits a ScrollEvent for the chosen folder into the picker's events (CoroutineTaskLambda case 27).
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, cont) -> ((kotlinx.coroutines.flow.MutableSharedFlow) this.getEvents()).emit(new ScrollEvent(folderId), cont));
         }
      }
   }

   /**
    * Returns a copy of state with fresh tree and search rows, built from folders plus the current
    * selectedSet and query field, so those must be updated before calling.
    */
   public final FolderPickerState buildState(FolderPickerState state, List folders) {
      Set selIds = (Set) this.selectedSet.getValue();
      String rootName = this.query;
      NotificationApiClient treeBuilder = this.treeBuilder;
      treeBuilder.getClass();
      folders.getClass();
      selIds.getClass();
      rootName.getClass();
      Set matching = treeBuilder.collectMatchingIds(folders);
      // The root shows up as null among the matching ids; nulls are dropped here before chains are
      // resolved and are checked separately below.
      Set matchingIds = ListUtils.toSet(ListUtils.filterNotNull((Iterable) matching));

      // Matching folders are shown together with every folder on their chains.
      ArrayList chainIds = new ArrayList<>();
      // For example, if folder 7 matches and resolveChain(7) yields folders 3 and 1, ids 7, 3 and
      // 1 all become visible.
      for (Number id : (Iterable<Number>) matchingIds) {
         Iterable chain = (Iterable) ChainResolver.resolveChain(id.longValue(), folders);
         ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chain, 10));
         for (FolderMeta folder : (Iterable<FolderMeta>) chain) {
            ids.add(Long.valueOf(folder.getId()));
         }

         chainIds.addAll(ids);
      }

      Set visibleIds = kotlin.collections.SetsKt.plus(matchingIds, (Iterable) chainIds);
      Iterable allFolders = (Iterable) folders;
      ArrayList visible = new ArrayList<>();
      // Filtering keeps the input order, so each parent's list in childrenMap follows the order of
      // folders.
      for (Object folder : allFolders) {
         if (visibleIds.contains(((FolderMeta) folder).getId())) {
            visible.add(folder);
         }
      }

      // Groups visible folders by parent id in insertion order; folders with a null parent id sit
      // under the null key.
      LinkedHashMap childrenMap = new LinkedHashMap<>();
      for (Object folder : visible) {
         Long parentId = ((FolderMeta) folder).getParentFolderId();
         Object children = childrenMap.get(parentId);
         if (children == null) {
            children = new ArrayList<>();
            childrenMap.put(parentId, children);
         }

         ((List) children).add(folder);
      }

      ArrayList treeNodes = new ArrayList<>();
      boolean rootMatches = matching.contains(null);
      List filteredFolders = EmptyList.INSTANCE;
      // The root row appears only when null is among the matching ids; its fifth argument is true
      // when the null key has children, with the empty list reused as the default.
      if (rootMatches) {
         List rootChildren = (List) childrenMap.get(null);
         FolderPickerRow rootRow = new FolderPickerRow(null, rootName, 0, true, !((Collection) (rootChildren == null ? filteredFolders : rootChildren)).isEmpty(), true, null);
         treeNodes.add(rootRow);
      }

      // appendRows gets the grouping, the selected ids, the output list and the matching ids, with
      // null and 0 matching the root row's id and depth.
      NotificationApiClient.appendRows(childrenMap, selIds, treeNodes, matching, null, 0);
      // Search rows are built only while the state's query is non-empty; otherwise they stay the
      // empty list.
      if (state.getQuery().length() != 0) {
         String filterQuery = state.getQuery();
         String rootLabel = this.query;
         filterQuery.getClass();
         rootLabel.getClass();
         Set matches = treeBuilder.collectMatchingIds(folders);
         ArrayList selectable = new ArrayList<>();
         for (Object folder : allFolders) {
            if (matches.contains(((FolderMeta) folder).getId())) {
               selectable.add(folder);
            }
         }

         ArrayList rows = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectable, 10));
         for (FolderMeta folder : (ArrayList<FolderMeta>) selectable) {
            long id = folder.getId();
            Long boxedId = id;
            String name = folder.getName();
            int depth = ShapeRenderer.chainDepth(id, folders);
            List chain = ChainResolver.resolveChain(id, folders);
            // The path joins the chain's names reversed with " > ": a chain of B then A reads "A >
            // B", and an empty joined text leaves the path null.
            String chainText = ListUtils.joinToString(kotlin.collections.CollectionsKt.asReversed(chain), " > ", null, null, f -> ((FolderMeta) f).getName(), 30);
            String path = chainText.length() == 0 ? null : chainText;
            rows.add(new FolderPickerRow(boxedId, name, depth, true, false, false, path));
         }

         if (matches.contains(null)) {
            // A matching root leads the search rows, labelled with the query field.
            filteredFolders = kotlin.collections.CollectionsKt.listOf(new FolderPickerRow(null, rootLabel, 0, true, false, false, null));
         }

         // searchItems matches the query text against each row's name only.
         filteredFolders = PivotComponentsKt.searchItems(filterQuery, ListUtils.plus((Collection) filteredFolders, rows), row -> kotlin.collections.CollectionsKt.listOf(((FolderPickerRow) row).getName()));
      }

      return state.copy(state.isLoading(), state.isRefreshing(), state.getQuery(), treeNodes, filteredFolders, state.getSelectedId(), state.getError());
   }
}
