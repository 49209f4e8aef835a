/*
 * Packs the arguments of one of five composable calls into a single Function2, so the call can run
 * later with a Composer and an int of changed flags. Each constructor fixes kind and spreads its
 * arguments over the shared slots firstArg to fifthArg, flagA, flagB and changedBits. Each
 * constructor maps its arguments to these slots differently. invoke switches on kind, casts the
 * slots back to the types that constructor stored, and forwards them to the matching function.
 * Kinds 0 and 2 return whatever their callee returns, and kinds 1 and 3 return Unit. Kind 4 lays
 * out a row of NavigationTabPill items itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.shareview.views.WhoCanAccessKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.DateRangeFieldsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda6 implements Function2 {
   /**
    * Chooses the branch in invoke and is set once by each constructor. Kind 0 calls
    * updateFromToSection, 1 calls ToggleSwitchTrack, 2 calls renderWhoCanAccessScreen, 3 calls
    * LabeledItem, and 4 builds the pill row.
    */
   public final int kind;
   public final Object firstArg;
   public final Object secondArg;
   public final boolean flagA;
   public final boolean flagB;
   public final Object thirdArg;
   public final Object fourthArg;
   public final Object fifthArg;
   /**
    * For kinds 0 to 3 this holds the changed bits handed to the callee. For kind 4 it holds the
    * selected index instead, which invoke compares against each item's index.
    */
   public final int changedBits;

   /**
    * Builds kind 4. Here colors goes to secondArg and style to thirdArg, and selectedIndex takes
    * the changedBits slot; invoke reads them back with the same mapping.
    */
   public ComposeLambda6(List items, int selectedIndex, NavigationTabPillStyle style, NavigationTabPillColors colors, boolean flagA, TabShape shape, boolean flagB, Function1 onSelect) {
      this.kind = 4;
      this.firstArg = items;
      this.changedBits = selectedIndex;
      this.thirdArg = style;
      this.secondArg = colors;
      this.flagA = flagA;
      this.fourthArg = shape;
      this.flagB = flagB;
      this.fifthArg = onSelect;
   }

   /**
    * Builds kind 2. invoke hands the callbacks back in the order fifth, fourth, third, second,
    * which matches this constructor's parameter order.
    */
   public ComposeLambda6(List items, boolean flagA, boolean flagB, Function1 fifthArg, Function0 fourthArg, Function1 thirdArg, Function1 secondArg, int changedBits) {
      this.kind = 2;
      this.firstArg = items;
      this.flagA = flagA;
      this.flagB = flagB;
      this.fifthArg = fifthArg;
      this.fourthArg = fourthArg;
      this.thirdArg = thirdArg;
      this.secondArg = secondArg;
      this.changedBits = changedBits;
   }

   /**
    * Builds kind 1. content is stored in secondArg and colors in thirdArg, and invoke reads them
    * from those same slots.
    */
   public ComposeLambda6(Modifier2 modifier, boolean flagA, boolean flagB, ToggleSwitchColors colors, Function2 content, InteractionEmitter emitter, androidx.compose.ui.graphics.Shape menuState, int changedBits) {
      this.kind = 1;
      this.firstArg = modifier;
      this.flagA = flagA;
      this.flagB = flagB;
      this.thirdArg = colors;
      this.secondArg = content;
      this.fourthArg = emitter;
      this.fifthArg = menuState;
      this.changedBits = changedBits;
   }

   /**
    * Builds kind 0, storing each argument in the slot with the same ordinal.
    */
   public ComposeLambda6(String firstArg, Long secondArg, boolean flagA, boolean flagB, String thirdArg, Function0 fourthArg, Function1 fifthArg, int changedBits) {
      this.kind = 0;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.flagA = flagA;
      this.flagB = flagB;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
      this.changedBits = changedBits;
   }

   /**
    * Builds kind 3. renderer sits in secondArg, theme in fourthArg and modifier in fifthArg.
    */
   public ComposeLambda6(String firstArg, String thirdArg, AskZiaChartRenderer renderer, ReportViewTheme theme, boolean flagA, Modifier2 modifier, boolean flagB, int changedBits) {
      this.kind = 3;
      this.firstArg = firstArg;
      this.thirdArg = thirdArg;
      this.secondArg = renderer;
      this.fourthArg = theme;
      this.flagA = flagA;
      this.fifthArg = modifier;
      this.flagB = flagB;
      this.changedBits = changedBits;
   }

   /**
    * composerObj must be a Composer. changedObj is unboxed as an Integer only in the branches that
    * read it, so kinds 1 and 3 ignore it.
    */
   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      switch(this.kind) {
         case 0: {
            String first = (String)this.firstArg;
            Long second = (Long)this.secondArg;
            String third = (String)this.thirdArg;
            Function0 fourth = (Function0)this.fourthArg;
            Function1 fifth = (Function1)this.fifthArg;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            return DateRangeFieldsKt.updateFromToSection(first, second, this.flagA, this.flagB, third, fourth, fifth, this.changedBits, composer, changed);
         }
         case 1: {
            Modifier2 modifier = (Modifier2)this.firstArg;
            ToggleSwitchColors colors = (ToggleSwitchColors)this.thirdArg;
            Function2 content = (Function2)this.secondArg;
            InteractionEmitter emitter = (InteractionEmitter)this.fourthArg;
            androidx.compose.ui.graphics.Shape menuState = (androidx.compose.ui.graphics.Shape)this.fifthArg;
            Composer composer = (Composer)composerObj;
            // Sets bit 0 of the stored changed bits before UiUtils.spreadBits converts them for
            // the callee.
            ToggleSwitchComponents.ToggleSwitchTrack(modifier, this.flagA, this.flagB, colors, content, emitter, menuState, composer, UiUtils.spreadBits(this.changedBits | 1));
            return Unit.INSTANCE;
         }
         case 2: {
            List items = (List)this.firstArg;
            Function1 fifth = (Function1)this.fifthArg;
            Function0 fourth = (Function0)this.fourthArg;
            Function1 third = (Function1)this.thirdArg;
            Function1 second = (Function1)this.secondArg;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            return WhoCanAccessKt.renderWhoCanAccessScreen(items, this.flagA, this.flagB, fifth, fourth, third, second, this.changedBits, composer, changed);
         }
         case 3: {
            String first = (String)this.firstArg;
            String third = (String)this.thirdArg;
            AskZiaChartRenderer renderer = (AskZiaChartRenderer)this.secondArg;
            ReportViewTheme theme = (ReportViewTheme)this.fourthArg;
            Modifier2 modifier = (Modifier2)this.fifthArg;
            Composer composer = (Composer)composerObj;
            ComposeUtils.LabeledItem(first, third, renderer, theme, this.flagA, modifier, this.flagB, composer, UiUtils.spreadBits(this.changedBits | 1));
            return Unit.INSTANCE;
         }
         default: {
            List items = (List)this.firstArg;
            NavigationTabPillStyle style = (NavigationTabPillStyle)this.thirdArg;
            NavigationTabPillColors colors = (NavigationTabPillColors)this.secondArg;
            TabShape shape = (TabShape)this.fourthArg;
            Function1 onSelect = (Function1)this.fifthArg;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            // Bits 0 and 1 of changed describe the call's parameters, and only the value 2 there
            // makes shouldRun false. For example, changed 6 gives 6 & 3 = 2, so shouldRun is
            // false; changed 7 gives 3, so shouldRun is true.
            boolean shouldRun = (changed & 3) != 2;
            // Bit 0 is passed to shouldExecute together with shouldRun. shouldExecute decides
            // whether the body runs or the group is skipped.
            int forceFlag = changed & 1;
            ActiveComposer active = (ActiveComposer)composer;
            if (active.shouldExecute(forceFlag, shouldRun)) {
               TabShape defaultShape = NavigationTabPillDefaults.shape;
               Modifier2 modifier = ComposeUtils.paddingAll(EmptyModifier.INSTANCE, 4.0F);
               VerticalAlignment alignment = Alignments.centerVertically;
               RowMeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.horizontal, alignment, active, 54);
               int hashCode = Long.hashCode(active.compoundKeyHash);
               CompositionLocals localMap = active.getCurrentCompositionLocalMap();
               Modifier2 materialized = ModifierMaterializer.materialize(active, modifier);
               // startReusableNode must be matched by endNode below. inserting is true when the
               // node does not exist yet, so the node is created then and reused on later passes.
               active.startReusableNode();
               if (active.inserting) {
                  active.createNode(NodeFactories.layoutNode);
               } else {
                  active.useNode();
               }

               // The measure policy, composition locals, key hash and modifier are all written to
               // the node before any children are emitted.
               NodeUpdater.set(active, measurePolicy, NodeSetters.setMeasurePolicy);
               ComposeHelpers.updateLocalMap(active, localMap, NodeSetters.setCompositionLocalMap, hashCode, active);
               NodeUpdater.applyKeyHash(active);
               NodeUpdater.set(active, materialized, NodeSetters.setModifier);
               // This replace group brackets the loop so the number of pill children can differ
               // between passes. It must be closed by endReplaceGroup before endNode.
               active.startReplaceGroup(1474511204);
               int index = 0;
               for (Object element : items) {
                  int nextIndex = index + 1;
                  // index only becomes negative if the count wrapped past Integer.MAX_VALUE, and
                  // in that case the loop throws instead of continuing.
                  if (index < 0) {
                     CollectionsUtil.throwIndexOverflow();
                     throw null;
                  }

                  NavigationTabPillItem item = (NavigationTabPillItem)element;
                  // Example: with changedBits 2, only the item at index 2 is drawn as selected.
                  boolean selected = index == this.changedBits;
                  // The click action is rebuilt when onSelect is a different instance or the index
                  // changed, or when the slot still holds the EMPTY marker. The non-short-circuit
                  // | makes both checks run, so each one records its value in the composer.
                  boolean invalid = active.changedInstance(onSelect) | active.changed(index);
                  Object remembered = active.rememberedValue();
                  if (invalid || remembered == ComposerMarkers.EMPTY) {
                     // The new IndexedAction, built from the index and onSelect, is stored so
                     // later passes reuse it until the check above fails.
                     remembered = new IndexedAction(index, 7, onSelect);
                     active.updateRememberedValue(remembered);
                  }

                  Function0 onClick = (Function0)remembered;
                  NavigationTabPillKt.NavigationTabPill(selected, item, style, colors, this.flagA, shape, index, this.flagB, onClick, active, 196608);
                  index = nextIndex;
               }

               active.endReplaceGroup();
               active.endNode();
            } else {
               // When shouldExecute returns false, the previously emitted row is kept unchanged.
               active.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
