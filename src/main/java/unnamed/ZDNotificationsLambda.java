/*
 * One Function1 with two behaviours picked by kind, which each constructor fixes. Kind 0 reacts to
 * a FocusState when focus differs from the controller's running state. It then updates that state
 * and starts or ends an input session. It may also launch a coroutine with the current offset, and
 * it clears the selection on losing focus. Kind 1 takes a LazyListScope and passes it, with the
 * captured list, selection set, loader, flags and actions, to renderNotificationsItemList.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.foundation.lazy.LazyListScope;

public final class ZDNotificationsLambda implements Function1 {
   public final int kind;
   public final Object first;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   public final Object eighth;

   public ZDNotificationsLambda(List first, Set second, boolean firstFlag, MessageLoader third, Function1 fourth, Function1 fifth, Function1 sixth, boolean secondFlag, Function1 seventh, Function2 eighth) {
      super();
      // Kind 1: arguments are kept in the order renderNotificationsItemList later takes them.
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.firstFlag = firstFlag;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.secondFlag = secondFlag;
      this.seventh = seventh;
      this.eighth = eighth;
   }

   public ZDNotificationsLambda(AnimationController first, boolean firstFlag, boolean secondFlag, ViewStateHolder2 second, TextFieldValue third, ImeOptions fourth, IntMapper fifth, ShareAccessCallback sixth, CoroutineScope seventh, ViewRequester eighth) {
      super();
      // Kind 0: the focus handler's objects, cast back to these types in invoke.
      this.kind = 0;
      this.first = first;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
   }

   @Override
   public final Object invoke(Object arg) {
      // Any kind other than 0 takes the list branch.
      switch (this.kind) {
         case 0: {
            AnimationController controller = (AnimationController)this.first;
            ViewStateHolder2 holder = (ViewStateHolder2)this.second;
            TextFieldValue value = (TextFieldValue)this.third;
            ImeOptions options = (ImeOptions)this.fourth;
            IntMapper mapper = (IntMapper)this.fifth;
            ShareAccessCallback accessCallback = (ShareAccessCallback)this.sixth;
            CoroutineScope scope = (CoroutineScope)this.seventh;
            ViewRequester requester = (ViewRequester)this.eighth;
            FocusState focus = (FocusState)arg;
            boolean running = controller.isRunning();
            // The incoming FocusState must also be a FocusState2, or the cast throws.
            FocusState2 focusState = (FocusState2)focus;
            // Runs only on a change: if focus matches the running state, nothing happens and Unit
            // is returned.
            if(running != focusState.isDirectlyActive()) {
               boolean active = focusState.isDirectlyActive();
               controller.runningState.setValue(active);
               // isRunning is read after the update, so it reflects the new focus. Example:
               // gaining focus with firstFlag true and secondFlag false starts a session. With
               // secondFlag true, or on losing focus, the session is ended.
               if(controller.isRunning() && this.firstFlag && !this.secondFlag) {
                  ChartConstants.startInputSession(holder, controller, value, options, mapper);
               } else {
                  ChartConstants.endInputSession(controller);
               }

               if(focusState.isDirectlyActive()) {
                  RangeMapper offset = controller.getCurrentOffset();
                  // No coroutine is launched when the controller has no current offset.
                  if(offset != null) {
                     ComposeUtils.launch(scope, null, null, new SuspendBlock(requester, value, controller, offset, mapper, null, 6), 3);
                  }
               }

               // Only losing focus clears the selection, passing null.
               if(!focusState.isDirectlyActive()) {
                  accessCallback.clearSelection(null);
               }
            }

            return Unit.INSTANCE;
         }
         default: {
            List items = (List)this.first;
            Set selected = (Set)this.second;
            boolean firstFlag = this.firstFlag;
            MessageLoader loader = (MessageLoader)this.third;
            Function1 firstAction = (Function1)this.fourth;
            Function1 secondAction = (Function1)this.fifth;
            Function1 thirdAction = (Function1)this.sixth;
            boolean secondFlag = this.secondFlag;
            Function1 fourthAction = (Function1)this.seventh;
            Function2 itemAction = (Function2)this.eighth;
            // Kind 1 expects a LazyListScope; any other argument type throws at this cast.
            LazyListScope scope = (LazyListScope)arg;
            return ZDNotificationsScreenKt.renderNotificationsItemList(items, selected, firstFlag, loader, firstAction, secondAction, thirdAction, secondFlag, fourthAction, itemAction, scope);
         }
      }
   }
}
