/*
 * Two-argument function whose behaviour is chosen by id. It bundles many small lambdas: semantics
 * merge policies, a semantics order comparator, serializer lookups, coroutine context folds, value
 * extractors and screen callbacks. Most merge cases keep the first value cast to its type. Id 4
 * concatenates lists, id 12 takes the first non-null value, and ids 0 and 6 throw instead of
 * merging. The int-only constructor always sets id 29, which reaches the default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import androidx.compose.foundation.gestures.Orientation;

public final class SemanticsMergeFunction implements Function2 {
   /**
    * Selects the branch in invoke; ids of 29 and above, and negative ids, run the default branch.
    */
   public final int id;

   public SemanticsMergeFunction(byte marker, int id1) {
      this.id = id1;
   }

   public SemanticsMergeFunction(int i) {
      this.id = 29;
   }

   @Override
   public final Object invoke(Object t, Object u) {
      switch (this.id) {
         case 0:
            throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
         // Cases 1 to 3, 5 and 7 to 10 keep the first value t and drop u; the cast only checks its
         // type.
         case 1:
            return (StateProperty) t;
         case 2:
            return (String) t;
         case 3:
            return (Unit) t;
         case 4: {
            // Merges two list properties. If first is null, second is returned as is; otherwise a
            // new list holds first then second, so [a] and [b] give [a, b]. Neither input list is
            // modified.
            List first = (List) t;
            List second = (List) u;
            if (first != null) {
               ArrayList merged = new ArrayList<>((Collection) first);
               merged.addAll((Collection) second);
               second = merged;
            }
            return second;
         }
         case 5:
            return (androidx.compose.ui.graphics.Shape) t;
         case 6:
            throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
         case 7:
            return (ValueMatcher) t;
         case 8:
            return (IntModeEnum) t;
         case 9:
            return (KeyValue) t;
         case 10:
            return (Boolean) t;
         case 11:
            // The merged value is always null; when either value is non-null, CoroutineUtil.check
            // is called first.
            if (t != null || u != null) {
               CoroutineUtil.check();
            }
            return null;
         case 12:
            // The first non-null value wins: (null, "b") gives "b", and ("a", "b") gives "a".
            return t == null ? u : t;
         case 13: {
            // Comparator on the semantics order key, where a missing key counts as 0.0. For
            // example, an order of 2 against a missing order compares 2 with 0 and returns 1.
            SemanticsEntry first = (SemanticsEntry) t;
            SemanticsEntry second = (SemanticsEntry) u;
            Object zero = 0.0F;
            SemanticsConfig config = first.config;
            SemanticsKey orderKey = SemanticsActions.orderKey;
            Object firstValue = config.props.get(orderKey);
            float firstOrder = ((Number) (firstValue == null ? zero : firstValue)).floatValue();
            Object secondValue = second.config.props.get(orderKey);
            return Float.compare(firstOrder, ((Number) (secondValue != null ? secondValue : zero)).floatValue());
         }
         case 14: {
            // Finds element serializers for the type arguments, then creates the class serializer,
            // using ListElementGetter variant 1 over the same arguments.
            KClass type = (KClass) t;
            List args = (List) u;
            ArrayList elementSerializers = SerializerLookup.copyOf(ComposeUtils3.defaultPoolC, args, true);
            return SerializerLookup.createSerializer(type, elementSerializers, new ListElementGetter(args, 1));
         }
         case 15: {
            KClass type = (KClass) t;
            List args = (List) u;
            ArrayList elementSerializers = SerializerLookup.copyOf(ComposeUtils3.defaultPoolC, args, true);
            Serializer serializer = SerializerLookup.createSerializer(type, elementSerializers, new ListElementGetter(args, 2));
            // Same lookup for the nullable form; a serializer that is not found stays null instead
            // of being wrapped.
            return serializer != null ? BuiltinSerializers.nullable(serializer) : null;
         }
         case 16:
            // Reads the current anchors from the state passed as u; t is not read.
            return ((ResizableState) u).state.anchors.getValue();
         case 17: {
            Scroller scroller = (Scroller) u;
            // Pairs the scroller's current maximum with whether it is vertical, so a vertical
            // scroller at maximum 500 gives (500, true).
            return ArrayUtils.pairOf(scroller.maxValue.getCurrent(), (Orientation) scroller.orientation.getValue() == Orientation.Vertical);
         }
         case 18: {
            // Counts thread-context elements while folding a context. A non-Integer accumulator
            // counts as 1, a count of 0 is replaced by the element itself, and any other count is
            // incremented. Other elements leave t unchanged. Starting from 0 over three such
            // elements gives the element, then 2, then 3.
            CoroutineContext.Element element = (CoroutineContext.Element) u;
            Object result = t;
            if (element instanceof ThreadContextElement) {
               Integer count = t instanceof Integer ? (Integer) t : null;
               int value = count != null ? count : 1;
               if (value == 0) {
                  result = element;
               } else {
                  result = value + 1;
               }
            }
            return result;
         }
         case 19: {
            // Keeps the first thread-context element found in the fold. Until one is found, the
            // current element is taken if it qualifies; otherwise the result is null.
            ThreadContextElement found = (ThreadContextElement) t;
            CoroutineContext.Element element = (CoroutineContext.Element) u;
            if (found != null) {
               return found;
            }
            if (element instanceof ThreadContextElement) {
               return (ThreadContextElement) element;
            }
            return null;
         }
         case 20: {
            // Saves each thread-context element's state into the next free slot, with the state
            // and the element stored at the same index. The arrays must have room for every such
            // element, or the store throws an index error.
            ContextSlots slots = (ContextSlots) t;
            CoroutineContext.Element element = (CoroutineContext.Element) u;
            if (element instanceof ThreadContextElement) {
               ThreadContextElement contextElement = (ThreadContextElement) element;
               Object state = contextElement.saveState();
               int index = slots.nextIndex;
               slots.values[index] = state;
               slots.nextIndex = index + 1;
               slots.elements[index] = contextElement;
            }
            return slots;
         }
         case 21: {
            // Turns the entry into a two-element list [first, second]; case 22 does the same for
            // parameter entries.
            SlotEntry entry = (SlotEntry) u;
            return ArrayUtils.listOf(new Object[]{entry.first, entry.second});
         }
         case 22: {
            ParamEntry entry = (ParamEntry) u;
            return ArrayUtils.listOf(new ParamItem[]{entry.first, entry.second});
         }
         case 23:
            // Passes t to the shared CallbackRegistry handler and returns Unit; u is not read.
            CallbackRegistry.handler.invoke(t);
            return Unit.INSTANCE;
         case 24:
            // Passes both strings to the registrar and returns its result.
            return ZDAppDataServicesRegistrar.register((String) t, (String) u);
         // Cases 25 and 26 do nothing and return Unit.
         case 25:
            return Unit.INSTANCE;
         case 26:
            return Unit.INSTANCE;
         case 27:
            // Cases 27 and 28 pass both arguments to ZDAskZiaScreenKt update functions and return
            // their results.
            return ZDAskZiaScreenKt.updateReportData((ReportDataHandler) t, (ReportDataResult) u);
         case 28:
            return ZDAskZiaScreenKt.updateItemState((EdittextsItem) t, (ProductGoogleWalletState) u);
         default:
            // Reached by id 29 from the int-only constructor. Here t is the Composer, and the
            // content is drawn with change flags derived from 1.
            ComposableScreen.content((Composer) t, UiUtils.changedFlags(1));
            return Unit.INSTANCE;
      }
   }
}
