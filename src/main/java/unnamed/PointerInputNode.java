/*
 * Routes pointer input through a tree of nodes in rounds. hitTest maps each tracked pointer into
 * this node's local coordinates and stores the resulting event state in lastHitPath.
 * dispatchPointerEvent then delivers the Initial and Main passes to the PlaybackControl handlers
 * among the modifier node's pointer-input delegates and to child nodes. finishPointerInput
 * delivers the Final pass and then resets. Tracked ids live in pointerIds and converted
 * per-pointer data in pointerInputNodes. Because dispatch needs lastHitPath and coordinator, which
 * finishPointerInput clears, hitTest must run before each dispatch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class PointerInputNode extends HitTestNode {
    /**
     * Ids of the pointers this node tracks, stored in a long array in content with a separate
     * size. Only listed ids are converted by hitTest; resetHitState and cancelPointer remove ids.
     */
    public final androidx.appcompat.app.AlertDialog.Builder pointerIds;
    /**
     * Converted pointer data for the current round, keyed by pointer id. It is filled by hitTest
     * and cleared by finishPointerInput; when empty, dispatch does nothing.
     */
    public final PointerInputNodeVector pointerInputNodes;
    public final androidx.compose.ui.Modifier.Node modifierNode;
    /**
     * Coordinator of the last PlaybackControl found in the walk. Positions are mapped into its
     * space and its measuredSize bounds the in/out test; it is null between rounds.
     */
    public Constraints2 coordinator;
    public TouchEventState lastHitPath;
    /**
     * isIn is whether the node currently counts the chosen pointer as inside. wasIn is its value
     * at the last reset. wasDispatched records whether the last state's type was 5.
     */
    public boolean isIn;
    public boolean wasIn;
    public boolean wasDispatched;

    /**
     * isIn and wasDispatched start true, so on the first event the bounds test is skipped unless
     * isOverallHit is false. The id array starts with room for two ids.
     */
    public PointerInputNode(androidx.compose.ui.Modifier.Node modifierNode2) {
        this.modifierNode = modifierNode2;
        androidx.appcompat.app.AlertDialog.Builder ids = new androidx.appcompat.app.AlertDialog.Builder(7, false);
        ids.content = new long[2];
        this.pointerIds = ids;
        this.pointerInputNodes = new PointerInputNodeVector(2);
        this.isIn = true;
        this.wasDispatched = true;
    }

    /**
     * Runs the base hit test, then walks the modifier node's pointer-input delegates to find the
     * coordinator, converts every tracked pointer and builds a TouchEventState whose type follows
     * the in/out tracking. It returns true early when the node is detached or no coordinator is
     * found. Otherwise it returns true unless the new state matches the previous one, as decided
     * at the end.
     */
    @Override
    public final boolean hitTest(PointerInputNodeVector pointerEvent, LayoutCoordinates parentCoordinates, TabResult hitResult, boolean isOverallHit) {
        boolean hitTest = super.hitTest(pointerEvent, parentCoordinates, hitResult, isOverallHit);
        androidx.compose.ui.Modifier.Node child = this.modifierNode;
        if (child.isAttached) {
            // Stack of pending nodes, created only when one DelegatingNode has two or more
            // matching delegates.
            NodeVector before = null;
            // walk the node and its pointer-input delegates
            while (child != null) {
                // Each PlaybackControl reached overwrites coordinator, so the last one in walk
                // order wins.
                if (child instanceof PlaybackControl) {
                    Constraints2 c = LayoutNodeUtils.requireCoordinator((PlaybackControl) child, 16);
                    this.coordinator = c;

                } else if ((child.kindSet & 16) != 0 && (child instanceof DelegatingNode)) {
                    androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode) child).delegate;
                    int count = 0;

                    while (delegate != null) {
                        if ((delegate.kindSet & 16) != 0) {
                            count++;
                            // The first matching delegate replaces child directly, so a chain with
                            // a single match is followed without the stack. On a second match, the
                            // earlier pick and every later match are pushed onto before and child
                            // is cleared.
                            if (count == 1) {
                                child = delegate;
                            } else {
                                if (before == null) {
                                    before = new NodeVector(new androidx.compose.ui.Modifier.Node[16]);
                                }
                                if (child != null){
                                    before.add(child);
                                    child=null;
                                }
                                before.add(delegate);
                            }
                        }
                        delegate = delegate.child;
                    }

                    // A single match restarts the loop on that delegate. Zero or several matches
                    // fall through to pop.
                    if (count == 1) {
                        continue;
                    }
                }
                // Takes the next pending node from before; the walk ends once this yields null.
                child = LayoutNodeUtils.pop(before);
            }
            // Without any PlaybackControl in the walk there is no coordinator. The method then
            // returns true without touching pointerIds or lastHitPath.
            if (this.coordinator != null) {
                int count = pointerEvent.size();

                for (int i = 0; i < count; ++i) {
                    long id = pointerEvent.keyAt(i);
                    CacheStore2 cacheStore2= (CacheStore2) pointerEvent.valueAt(i);
                    // Only pointers already listed in pointerIds are converted; other pointers in
                    // the event are ignored.
                    if (this.pointerIds.contains(id)) {

                        long position = cacheStore2.previousPosition;
                        long currentPosition = cacheStore2.position;

                        // both packed float coordinates must be finite
                        if (((position & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L
                                && ((currentPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                            ArrayList pointerInputChanges =new ArrayList(cacheStore2.historical().size());
                            List list=cacheStore2.historical();
                            int size=((Collection)list).size();
                            for (int i2=0;i2<size;i2++){
                                PointerInputChangeData pointerInputChangeData= (PointerInputChangeData) list.get(i2);
                                long historicalPosition = pointerInputChangeData.position;
                                // Historical samples whose position fails the finiteness test are
                                // dropped, so the converted list can be shorter than the original.
                                if (((historicalPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                                    long uptime = pointerInputChangeData.uptimeMillis;
                                    Constraints2 coordinator = this.coordinator;
                                    coordinator.getClass();
                                    // Only the position is mapped, from parentCoordinates into the
                                    // coordinator's space. Uptime, pressure, scroll delta and
                                    // original position are copied unchanged.
                                    long newPosition = coordinator.localPositionOf(parentCoordinates, historicalPosition);
                                    float changePressure = pointerInputChangeData.pressure;
                                    long changeScrollDelta = pointerInputChangeData.scrollDelta;
                                    long originalPosition = pointerInputChangeData.originalPosition;

                                    PointerInputChangeData pointerInputChange = new PointerInputChangeData(uptime, newPosition, changePressure, changeScrollDelta, originalPosition);
                                    pointerInputChanges.add(pointerInputChange);
                                }
                            }
                            Constraints2 coordinator = this.coordinator;
                            coordinator.getClass();
                            // newPosition9 is the mapped previous position and newPosition2 the
                            // mapped current one. The constructor takes newPosition2 in its third
                            // slot and newPosition9 in its seventh.
                            long newPosition9 = coordinator.localPositionOf(parentCoordinates, position);
                            Constraints2 coordinator2 = this.coordinator;
                            coordinator2.getClass();
                            long newPosition2 = coordinator2.localPositionOf(parentCoordinates, currentPosition);

                            long originalEventTime=cacheStore2.id;
                            long uptimeMillis=cacheStore2.uptimeMillis;
                            boolean pressed=cacheStore2.pressed;
                            long previousUptimeMillis=cacheStore2.previousUptimeMillis;
                            boolean previousPressed=cacheStore2.previousPressed;
                            int type=cacheStore2.type;
                            long scrollDelta=cacheStore2.scrollDelta;
                            float pressure=cacheStore2.pressure;
                            float tiltX=cacheStore2.tiltX;
                            long previousTouchPosition=cacheStore2.previousTouchPosition;
                            long touchSlop=cacheStore2.touchSlop;

                           CacheStore2 pointerInputEvent2 = new CacheStore2(originalEventTime,uptimeMillis,newPosition2,pressed,pressure,previousUptimeMillis,newPosition9,previousPressed,type,pointerInputChanges,scrollDelta,tiltX,previousTouchPosition,touchSlop);
                            // original leads back to the first unconverted event. If A, whose
                            // original is null, becomes B, then B.original is A; if B is converted
                            // again into C, C.original is still A.
                            CacheStore2 pointerInputEvent3 = cacheStore2.original;
                            if (pointerInputEvent3 == null) {
                                pointerInputEvent3 = cacheStore2;
                            }

                            pointerInputEvent2.original = pointerInputEvent3;
                            pointerInputEvent3 = cacheStore2.original;
                            if (pointerInputEvent3 == null) {
                                pointerInputEvent3 = cacheStore2;
                            }
                            pointerInputEvent2.original = pointerInputEvent3;
                            // Stored under the pointer id for delivery in this round.
                            this.pointerInputNodes.put(pointerInputEvent2, id);
                        }
                    }
                }

                // If no tracked pointer produced data, the node forgets all ids and children and
                // reports true, leaving lastHitPath as it was.
                if (this.pointerInputNodes.isEmpty()) {
                    this.pointerIds.size = 0;
                    this.children.clear();
                    return true;
                } else {

                    // drop the ids that are no longer part of the event
                    for (int i = this.pointerIds.size - 1;i>-1;i--){
                        long[] l1 = (long[]) this.pointerIds.content;
                        if (pointerEvent.indexOfKey(l1[i]) < 0) {
                            int idCount = this.pointerIds.size;
                            if (i < idCount) {
                                idCount--;
                                for (int j = i; j < idCount; j++) {
                                    long[] ids = (long[]) this.pointerIds.content;
                                    ids[j] = ids[j + 1];
                                }
                                this.pointerIds.size--;
                            }
                        }
                    }

                    PointerInputNodeVector vector = this.pointerInputNodes;
                    // Events follow the vector's index order. The final comparison pairs old and
                    // new pointers by this index.
                    ArrayList pointerEvents=new ArrayList(vector.size());
                    int size2=this.pointerInputNodes.size();
                    for (int i=0;i<size2;i++){
                        CacheStore2 k= (CacheStore2) this.pointerInputNodes.valueAt(i);
                        pointerEvents.add(k);
                    }

                    TouchEventState pointerEventState = new TouchEventState(pointerEvents, hitResult);
                    CacheStore2 pointerInputEvent=null;
                    int size3=pointerEvents.size();
                    // Only the first event whose id passes issuesEnterExit drives the in/out
                    // tracking. If none does, isIn and the state type stay unchanged.
                    for (int i=0;i<size3;i++){
                        Object listval=pointerEvents.get(i);
                        CacheStore2 pointerInputEvent7= (CacheStore2) listval;
                        if (hitResult.issuesEnterExit(pointerInputEvent7.id)) {
                            pointerInputEvent = (CacheStore2) listval;
                            break;
                        }
                    }
                    if (pointerInputEvent != null) {
                        boolean pointerInBounds = pointerInputEvent.pressed;
                        // isIn is forced false when the overall hit fails. It is recomputed from
                        // bounds only when the hit holds, the node was out, and the chosen pointer
                        // is pressed now or was before.
                        if (!isOverallHit) {
                            this.isIn = false;
                        } else if (!this.isIn && (pointerInBounds || pointerInputEvent.previousPressed)) {
                            DrawStyle drawStyle = this.coordinator;
                            drawStyle.getClass();

                            long pointerPosition = pointerInputEvent.position;
                            long isout=drawStyle.measuredSize;
                            // Position packs x in the high 32 bits and y in the low 32 bits as
                            // float bits, while measuredSize packs width and height as plain ints.
                            float x = Float.intBitsToFloat((int) (pointerPosition >> 32));
                            float y = Float.intBitsToFloat((int) (pointerPosition & 4294967295L));

                            int w = (int) (isout >> 32);
                            int h = (int) (isout & 4294967295L);
                            // The node is in when 0 <= x <= width and 0 <= y <= height, edges
                            // included. For x 10.5 and y -1 in a 100 by 50 size, y < 0 makes it
                            // out.
                            this.isIn = !(x > w | y > h | x < 0.0F | y < 0.0F);
                        }

                        // When isIn differs from the value saved at the last reset, a type of 3, 4
                        // or 5 becomes 4 if now in or 5 if now out. Other types are untouched.
                        if (this.isIn != this.wasIn) {
                            int state = pointerEventState.type;
                            if (state == 3 || state == 4 || state == 5) {
                                pointerEventState.type = this.isIn ? 4 : 5;
                            }
                        } else {
                            // With no change, a 4 reverts to 3 when the node was in and the last
                            // state's type was not 5. A 5 reverts to 3 when the node is in and the
                            // chosen pointer is pressed.
                            int state = pointerEventState.type;

                            if (state == 4 && this.wasIn && !this.wasDispatched) {
                                pointerEventState.type = 3;
                            } else if (state == 5 && this.isIn && pointerInBounds) {
                                pointerEventState.type = 3;
                            }
                        }
                    }
                    // The result is true unless all of these hold: the base hit test failed, the
                    // type is 3, a previous state exists, both states hold the same number of
                    // pointers, and each index has equal positions. For example, two pointers that
                    // did not move give false.
                    boolean up=true;
                    if (!hitTest && pointerEventState.type == 3 && this.lastHitPath != null) {

                        TouchEventState previousState = this.lastHitPath;

                        if (previousState.changes.size() == pointerEventState.changes.size()) {
                            // unchanged only if every pointer kept its position
                            up = false;
                            for (int i = 0,size4= pointerEventState.changes.size();i<size4;i++) {

                                CacheStore2 oldPointer = (CacheStore2) previousState.changes.get(i);
                                CacheStore2 newPointer = (CacheStore2) pointerEventState.changes.get(i);

                                if (!CellValue.areEqual(oldPointer.position, newPointer.position)) {
                                    up = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Saved whatever the result, since dispatch and the next comparison both read
                    // it.
                    this.lastHitPath = pointerEventState;
                    return up;
                }
            }
        }
        return true;
    }

    /**
     * Closes a round. It saves isIn into wasIn, drops ids of released pointers, clears isIn and
     * stores whether the last type was 5. Without a previous state only the base reset runs.
     */
    @Override
    public final void resetHitState(TabResult changes) {
        super.resetHitState(changes);

        TouchEventState state = this.lastHitPath;
        if (state == null) {
            return;
        }

        this.wasIn = this.isIn;
        List listvalue = state.changes;
        int size = listvalue.size();

        for (int i = 0; i < size; ++i) {
            CacheStore2 event = (CacheStore2) listvalue.get(i);
            boolean pressed = event.pressed;
            long id = event.id;
            boolean isInBounds = changes.issuesEnterExit(id);

            // An id is dropped only when its pointer is not pressed and either hitResult issues no
            // enter/exit for it or the node is out. Pressed pointers stay tracked.
            if (!pressed && !isInBounds || !pressed && !this.isIn) {
                this.pointerIds.remove(id);
            }
        }

        // Clearing isIn lets the next hitTest rerun the bounds test for a pressed pointer.
        this.isIn = false;
        byte dispatchedFlag;
        if (state.type == 5){
            dispatchedFlag=1;
        }else {dispatchedFlag=0;}

        this.wasDispatched = dispatchedFlag!=0;
    }
    /**
     * Detaches every child first. It then walks the modifier node and its pointer-input delegates
     * as hitTest does, releasing each PlaybackControl found.
     */
    public final void onDetach() {
        NodeVector nodeVector=this.children;

        Object[] objects=nodeVector.content;
        int count=nodeVector.size;

        for (int i=0;i<count;i++){
            ((PointerInputNode)objects[i]).onDetach();
        }
        NodeVector before = null;
        androidx.compose.ui.Modifier.Node child = this.modifierNode;
        while (child != null) {
            if (child instanceof PlaybackControl) {
                ((PlaybackControl)child).release();
            } else if ((child.kindSet & 16) != 0 && (child instanceof DelegatingNode)) {
                int count2 = 0;
                androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode)child).delegate;

                while(delegate != null) {
                    if ((delegate.kindSet & 16) != 0) {
                        count2++;
                        if (count2 == 1) {
                            child = delegate;
                        } else {
                            if (before == null) {
                                before = new NodeVector(new androidx.compose.ui.Modifier.Node[16]);
                            }

                            if (child != null) {
                                before.add(child);
                                child=null;
                            }

                            before.add(delegate);
                        }
                    }
                    delegate = delegate.child;

                }
                if (count2 == 1) {
                    continue;
                }

            }
            child = LayoutNodeUtils.pop(before);
        }
    }

    /**
     * Delivers the Final pass when converted data exists and both the modifier node and its layout
     * node are attached. Each PlaybackControl gets lastHitPath and the coordinator's measured
     * size, then every child finishes in turn. Returns whether this delivery happened.
     */
    public final boolean finishPointerInput(TabResult changes) {
        boolean dispatchedToAChild = false;

        if (!this.pointerInputNodes.isEmpty() && this.modifierNode.isAttached) {
            boolean attached;

            Constraints2 nodeCoordinator=this.modifierNode.coordinator;
            LayoutTreeNode layoutNode;
            // With no coordinator or no layout node, the node counts as detached and nothing is
            // delivered.
            if (nodeCoordinator != null && (layoutNode = nodeCoordinator.layoutNode) != null) {
                attached = layoutNode.isAttached();
            } else {
                attached = false;
            }
            if (attached) {
                // getClass() acts as a null check, throwing NullPointerException if hitTest left
                // no state or coordinator for data that is present.
                TouchEventState hitPath= this.lastHitPath;
                hitPath.getClass();
                DrawStyle drawStyle= this.coordinator;
                drawStyle.getClass();
                long size = drawStyle.measuredSize;

                NodeVector before = null;
                androidx.compose.ui.Modifier.Node child = this.modifierNode;
                while (child != null) {
                    if (child instanceof PlaybackControl) {
                        ((PlaybackControl) child).seekTo(hitPath, PointerEventPass.Final, size);
                    } else if ((child.kindSet & 16) != 0 && (child instanceof DelegatingNode)) {
                        androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode) child).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                            if ((delegate.kindSet & 16) != 0) {
                                if (++count == 1) {
                                    child = delegate;
                                } else {
                                    if (before == null) {
                                        before = new NodeVector(new androidx.compose.ui.Modifier.Node[16]);
                                    }
                                    if (child != null) {
                                        before.add(child);
                                        child = null;
                                    }
                                    before.add(delegate);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    child = LayoutNodeUtils.pop(before);
                }

                // Checked again after the handlers have run, so children finish only while the
                // modifier node is still attached.
                if (this.modifierNode.isAttached) {
                    NodeVector nodeVector = this.children;
                    Object[] objects=nodeVector.content;
                    int count=nodeVector.size;
                    int i=0;
                    while (i<count) {
                        ((PointerInputNode)objects[i]).finishPointerInput(changes);
                        i++;
                    }
                }
                dispatchedToAChild = true;
            }
        }
        // Runs even when nothing was delivered, so ids and in/out flags are always updated.
        // Clearing the data and coordinator makes the next round depend on a fresh hitTest.
        this.resetHitState(changes);
        this.pointerInputNodes.clear();
        this.coordinator = null;
        return dispatchedToAChild;
    }

    /**
     * Delivers the Initial pass to this node's handlers, then full dispatch to each child, then
     * the Main pass here. Initial therefore runs parent-first and Main child-first. Returns false
     * when nothing is converted or the node or its layout node is detached, and true otherwise.
     */
    public final boolean dispatchPointerEvent(TabResult changes, boolean isInLocalBounds) {
        if (this.pointerInputNodes.isEmpty()) {
            return false;
        } else if (this.modifierNode.isAttached) {
            boolean attached;

            Constraints2 nodeCoordinator=this.modifierNode.coordinator;
            LayoutTreeNode layoutNode;
            if (nodeCoordinator != null && (layoutNode = nodeCoordinator.layoutNode) != null) {
                attached = layoutNode.isAttached();
            } else {
                attached = false;
            }
            if (!attached) {
                return false;
            }

            TouchEventState hitPath= this.lastHitPath;
            hitPath.getClass();
            DrawStyle drawStyle= this.coordinator;
            drawStyle.getClass();
            long size = drawStyle.measuredSize;

            NodeVector before = null;
            androidx.compose.ui.Modifier.Node child = this.modifierNode;
            while (child != null) {
                if (child instanceof PlaybackControl) {
                    ((PlaybackControl) child).seekTo(hitPath, PointerEventPass.Initial, size);
                } else if ((child.kindSet & 16) != 0 && (child instanceof DelegatingNode)) {
                    androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode) child).delegate;
                    int count = 0;
                    for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 16) != 0) {
                            if (++count == 1) {
                                child = delegate;
                            } else {
                                if (before == null) {
                                    before = new NodeVector(new androidx.compose.ui.Modifier.Node[16]);
                                }
                                if (child != null) {
                                    before.add(child);
                                    child = null;
                                }
                                before.add(delegate);
                            }
                        }
                    }
                    if (count == 1) {
                        continue;
                    }
                }
                child = LayoutNodeUtils.pop(before);
            }

            if (this.modifierNode.isAttached) {
                NodeVector nodeVector = this.children;
                Object[] objects=nodeVector.content;
                int count=nodeVector.size;
                for (int i = 0; i < count; i++) {
                    PointerInputNode childNode=(PointerInputNode)objects[i];
                    // Null check on coordinator before each child; isInLocalBounds is passed
                    // through unchanged.
                    this.coordinator.getClass();

                    childNode.dispatchPointerEvent(changes,isInLocalBounds);
                }
            }

            // The Main pass is skipped if the node is no longer attached, yet the method still
            // returns true.
            if (this.modifierNode.isAttached) {
                NodeVector mainBefore = null;
                androidx.compose.ui.Modifier.Node mainChild = this.modifierNode;
                while (mainChild != null) {
                    if (mainChild instanceof PlaybackControl) {
                        ((PlaybackControl) mainChild).seekTo(hitPath, PointerEventPass.Main, size);
                    } else if ((mainChild.kindSet & 16) != 0 && (mainChild instanceof DelegatingNode)) {
                        androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode) mainChild).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                            if ((delegate.kindSet & 16) != 0) {
                                if (++count == 1) {
                                    mainChild = delegate;
                                } else {
                                    if (mainBefore == null) {
                                        mainBefore = new NodeVector(new androidx.compose.ui.Modifier.Node[16]);
                                    }
                                    if (mainChild != null) {
                                        mainBefore.add(mainChild);
                                        mainChild = null;
                                    }
                                    mainBefore.add(delegate);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    mainChild = LayoutNodeUtils.pop(mainBefore);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stops tracking the pointer here unless cancelCheck accepts this node, dropping both its id
     * and its converted data. The request continues to every child whether or not this node
     * tracked the pointer.
     */
    public final void cancelPointer(long pointerId, CancelCheck cancelCheck) {
        if (this.pointerIds.contains(pointerId) && !cancelCheck.accept(this)) {
            this.pointerIds.remove(pointerId);
            this.pointerInputNodes.remove(pointerId);
        }

            NodeVector nodeVector=this.children;
            Object[] objects=nodeVector.content;
            int size=nodeVector.size;
            int i=0;

            while (i<size) {
                ((PointerInputNode)objects[i]).cancelPointer(pointerId,cancelCheck);
                i++;
            }

    }

    @Override
    public final String toString() {
        return "Node(modifierNode=" + this.modifierNode + ", children=" + this.children + ", pointerIds=" + this.pointerIds + ')';
    }
}
