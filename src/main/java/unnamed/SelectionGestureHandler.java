/*
 * Turns drag gestures into text selection changes on a shared ShareAccessCallback state.
 * onDragStart either anchors a selection at a touch inside the text or drops a collapsed cursor
 * outside it, then records the drag origin. Each onDrag adds its delta, recomputes the touched
 * position and extends the selection. onStop and onCancel both run resetSelection, which sets
 * handle visibility and finishes the selection. The three fields carry state from one call to the
 * next.
 */
package unnamed;

public final class SelectionGestureHandler implements CallbackHolder2 {
    /**
     * Stays true only while drag results keep matching the anchor; resetSelection calls
     * finishSelection only when it is true.
     */
    public boolean isSelectionActive;
    /**
     * Mode passed to updateSelection for anchored drags; it is set by onDragStart and reset to
     * HELPER_29 when the gesture ends.
     */
    public ProviderFactory3 lastMode;
    /**
     * Last selection computed in the gesture; resetSelection prefers it over the field's selection
     * when choosing between cursor and selection handles.
     */
    public SelectionRange lastHandleOffset;
    public final ShareAccessCallback selectionState;

    public SelectionGestureHandler(ShareAccessCallback selectionState) {
        this.selectionState = selectionState;
        this.isSelectionActive = true;
        this.lastMode = DispatchHelper.HELPER_29;
    }

    @Override
    public final void onDown() {
    }

    @Override
    public final void onUp() {
    }

    @Override
    public final void onStop() {
        resetSelection();
    }

    @Override
    public final void onCancel() {
        resetSelection();
    }

    @Override
    public final void onDrag(long delta) {
        ShareAccessCallback selectionState = this.selectionState;
        // Drags are ignored when the state is disabled or the text is empty.
        if (selectionState.isEnabled() && selectionState.getFieldValue().annotatedText.text.length() != 0) {
            // Deltas accumulate, and the current position is recomputed as the begin position plus
            // the running total.
            selectionState.dragTotalDistance = AskZiaMessageItem.plus(selectionState.dragTotalDistance, delta);
            AnimationController animationController = selectionState.layoutState;
            if (animationController != null) {
                RangeMapper multiParagraph = animationController.getLayout();

                if (multiParagraph != null) {
                    long position = AskZiaMessageItem.plus(selectionState.dragBeginPosition,
                            selectionState.dragTotalDistance);
                    AskZiaMessageItem newItem = new AskZiaMessageItem(position);
                    selectionState.currentDragPosition.setValue(newItem);

                    long offset;

                    // With no anchor and the pointer outside the layout, the mode depends on the
                    // mapped offsets at the drag origin and at the current point: equal offsets
                    // use HELPER_29 and different ones use KIND_A.
                    if (selectionState.selectionAnchor == null
                            && !multiParagraph.containsPosition(selectionState.getCurrentDragPosition().packedValue)) {
                        int fromOffset = selectionState.offsetMapping.mapOffset(
                                multiParagraph.getOffsetAt(selectionState.dragBeginPosition, true));
                        IntMapper intOffsetMapping = selectionState.offsetMapping;
                        int toOffset = intOffsetMapping.mapOffset(
                                multiParagraph.getOffsetAt(selectionState.getCurrentDragPosition().packedValue, true));
                        ProviderFactory3 dispatchHelper = fromOffset == toOffset
                                ? DispatchHelper.HELPER_29 : DispatchHelper.KIND_A;
                        EditorValue value = selectionState.getFieldValue();
                        offset = ShareAccessCallback.updateSelection(selectionState, value,
                                selectionState.getCurrentDragPosition().packedValue, false, false, dispatchHelper,
                                true, new ShiftLambda(9));
                    } else {
                        SelectionRange anchor = selectionState.selectionAnchor;
                        // The anchor's start comes from the high 32 bits of its packed range; with
                        // no anchor, the offset at the drag origin is used.
                        int end = anchor != null
                                ? (int) (anchor.packedValue >> 32)
                                : multiParagraph.getOffsetAt(selectionState.dragBeginPosition, false);
                        int targetLine = multiParagraph.getOffsetAt(
                                selectionState.getCurrentDragPosition().packedValue, false);

                        // With no anchor and the pointer still on the origin's offset nothing
                        // changes, so the method returns early and also skips updateToolbar.
                        if (selectionState.selectionAnchor == null && end == targetLine) {
                            return;
                        }
                        EditorValue value = selectionState.getFieldValue();
                        offset = ShareAccessCallback.updateSelection(selectionState, value,
                                selectionState.getCurrentDragPosition().packedValue, false, false, lastMode,
                                true, new ShiftLambda(9));
                    }

                    lastHandleOffset = new SelectionRange(offset);
                    // Once a result stops matching the anchor, the gesture no longer counts as an
                    // active selection until the next onDragStart.
                    if (!SelectionRange.matches(selectionState.selectionAnchor, offset)) {
                        isSelectionActive = false;
                    }
                }
            }

            selectionState.updateToolbar(false);
        }
    }

    public final void resetSelection() {
        // Clearing the dragging handle lets the next onDragStart proceed, since that method
        // returns while a handle is set.
        selectionState.draggingHandle.setValue(null);
        selectionState.currentDragPosition.setValue(null);
        lastMode = DispatchHelper.HELPER_29;
        selectionState.updateToolbar(true);

        SelectionRange handleOffset = lastHandleOffset;
        // The selection counts as a cursor when collapsed, judged from the last gesture result if
        // there is one and otherwise from the field's selection.
        boolean isCursor = SelectionRange.isCollapsed(
                handleOffset != null ? handleOffset.packedValue : selectionState.getFieldValue().selection);

        selectionState.setHandleState(isCursor ? SelectionMode.Cursor : SelectionMode.Selection);
        AnimationController animController;

        animController = selectionState.layoutState;
        if (animController != null) {
            // Start and end handles show only for a non-collapsed selection and the cursor handle
            // only for a collapsed one, each also subject to isHandleVisible.
            boolean flag = !isCursor && NetworkUtils.isHandleVisible(selectionState, true);
            animController.startHandleVisible.setValue(flag);
        }

        animController = selectionState.layoutState;
        if (animController != null) {
            boolean flag = !isCursor && NetworkUtils.isHandleVisible(selectionState, false);
            animController.endHandleVisible.setValue(flag);
        }

        animController = selectionState.layoutState;
        if (animController != null) {
            boolean flag = (isCursor && NetworkUtils.isHandleVisible(selectionState, true));
            animController.cursorHandleVisible.setValue(flag);
        }

        if (isSelectionActive) {
            // finishSelection runs before the anchor is cleared, so it receives this gesture's
            // anchor.
            ShareAccessCallback.finishSelection(selectionState, selectionState.selectionAnchor);
        }

        selectionState.selectionAnchor = null;
    }

    @Override
    public final void onDragStart(long beginPoint, ProviderFactory3 dispatchHelper2) {
        ShareAccessCallback selectionState = this.selectionState;

        StateHolder ms = selectionState.draggingHandle;
        boolean isActive = selectionState.isEnabled();
        // A drag already in progress, or a disabled state, makes the new start do nothing.
        if (!isActive || ms.getValue() != null) {
            return;
        }

        ms.setValue(CursorKind.SelectionEnd);
        // Per-gesture state is reset before any selection work, so an earlier drag can't affect
        // this one.
        selectionState.previousDragIndex = -1;
        isSelectionActive = true;
        lastMode = dispatchHelper2;
        lastHandleOffset = null;

        selectionState.prepareForDrag();

        AnimationController animController = selectionState.layoutState;
        RangeMapper p;
        // Inside the text layout the selection restarts from an EMPTY range at the touch point,
        // and the result becomes both the anchor and the last offset.
        if (animController != null && (p = animController.getLayout()) != null && p.containsPosition(beginPoint)) {
            if (selectionState.getFieldValue().annotatedText.text.length() == 0) {
                return;
            }
            selectionState.setEditing(false);

            EditorValue newVal = EditorValue.copy(selectionState.getFieldValue(), null, SelectionRange.EMPTY, null, 5);
            long newPoint = ShareAccessCallback.updateSelection(selectionState, newVal, beginPoint, true,
                    false, lastMode, true, new ShiftLambda(0));

            selectionState.selectionAnchor = new SelectionRange(newPoint);
            this.lastHandleOffset = new SelectionRange(newPoint);
        } else {
            AnimationController fallbackController = selectionState.layoutState;
            if (fallbackController != null) {
                RangeMapper p4 = fallbackController.getLayout();
                if (p4 != null) {
                    // Outside the text a collapsed cursor is placed at the offset the layout
                    // reports for the point, mapped through offsetMapping and sent through
                    // onValueChange; this gesture doesn't count as an active selection.
                    int rawOffset = p4.getOffsetAt(beginPoint, true);
                    int handleOffset = selectionState.offsetMapping.mapOffset(rawOffset);

                    EditorValue targetValue = ShareAccessCallback.createFieldValue(
                            selectionState.getFieldValue().annotatedText,
                            ElementMapper.packRange(handleOffset, handleOffset));

                    selectionState.setEditing(false);

                    FeedbackHandler feedback = selectionState.feedback;
                    if (feedback != null) {
                        ((FeedbackHandlerImpl) feedback).perform(0);
                    }

                    selectionState.onValueChange.invoke(targetValue);
                    long targetRange = targetValue.selection;
                    selectionState.previousSelection = new SelectionRange(targetRange);
                    this.lastHandleOffset = new SelectionRange(targetRange);
                }
            }
            this.isSelectionActive = false;
        }

        // Except after the empty-text return, start ends by setting handle state None and zeroing
        // the drag distance, so onDrag measures from beginPoint.
        selectionState.setHandleState(SelectionMode.None);
        selectionState.dragBeginPosition = beginPoint;
        AskZiaMessageItem anchorItem = new AskZiaMessageItem(beginPoint);

        StateHolder handleAnchor = selectionState.currentDragPosition;
        handleAnchor.setValue(anchorItem);
        selectionState.dragTotalDistance = 0L;
    }
}
