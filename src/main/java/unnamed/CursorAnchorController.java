/*
 * Builds a CursorAnchorInfo for the input method from the text field value, layout and bounds held
 * in its mutable fields, and sends it through the host's InputMethodManager. Callers set
 * textFieldValue, intMapper, axisScale, contentBounds, viewBounds and the show flags before
 * calling update. update sends nothing if the input method is not active for the host view or if
 * any of those five fields is null. The builder, the matrix values and the Matrix are reused
 * across calls.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;
import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class CursorAnchorController {
	public final LocalToScreenFunction owner;
	public final DataHolder host;

	public final Object lock;
	public boolean pendingUpdate = false;

	/**
	 * Shared by every update; the reset at the start of each build clears what the previous call
	 * added.
	 */
	public final android.view.inputmethod.CursorAnchorInfo.Builder infoBuilder;
	/**
	 * Raw transform values; they are built here, then copied into anchorMatrix, because the
	 * builder takes an Android Matrix.
	 */
	public final float[] anchorMatrixValues;
	public final Matrix anchorMatrix;

	public boolean needsUpdate = false;
	public boolean showInsertionMarker = false;
	public boolean showComposingText = false;
	public boolean showEditorBounds = false;
	public boolean showHandwritingBounds = false;
	public FloatBounds contentBounds;
	public AxisScale axisScale;
	public FloatBounds viewBounds;
	public TextFieldValue textFieldValue;
	public IntMapper intMapper;

	public CursorAnchorController(LocalToScreenFunction owner, DataHolder host) {
		this.owner = owner;
		this.host = host;
		lock = new Object();
		infoBuilder = new android.view.inputmethod.CursorAnchorInfo.Builder();
		anchorMatrixValues = MatrixValues.create();
		anchorMatrix = new Matrix();
	}

	public final void update() {
		InputMethodManager inputMethodManager = host.getInputMethodManager();
		View hostView = (View)host.view;
		boolean isActive = inputMethodManager.isActive(hostView);
		if (!isActive) {
			return;
		}
		if (textFieldValue == null || intMapper == null || axisScale == null) {
			return;
		}
		FloatBounds localContentBounds = contentBounds;
		if (localContentBounds == null) {
			return;
		}
		FloatBounds localViewBounds = viewBounds;
		if (localViewBounds == null) {
			return;
		}

		final float[] workingMatrix = anchorMatrixValues;
		// After the reset, localToScreen fills the values only when the owner's layout coordinates
		// exist and are attached; otherwise the reset values are used.
		MatrixValues.reset(workingMatrix);

		LayoutCoordinates layoutChangeEvent = (LayoutCoordinates)owner.node.layoutState.getValue();
		if (layoutChangeEvent != null) {
			LayoutCoordinates aligned = layoutChangeEvent.isAttached() ? layoutChangeEvent : null;
			if (aligned != null) {
				aligned.localToScreen(workingMatrix);
			}
		}

		// Moves the origin to the top left corner of the view bounds.
		MatrixValues.translate(workingMatrix, -localViewBounds.left, -localViewBounds.top);
		Matrix matrix = anchorMatrix;
		DataAccessor.setFromValues(matrix, workingMatrix);

		TextFieldValue textFieldValueSnapshot = textFieldValue;
		long selection = textFieldValueSnapshot.selection;
		IntMapper intMapper = this.intMapper;
		AxisScale axisScale = this.axisScale;
		
		ParagraphSet axisScaleValue = axisScale.paragraphs;
		
		float contentLeft = localContentBounds.left;
		float contentTop = localContentBounds.top;
		float contentRight = localContentBounds.right;
		float contentBottom = localContentBounds.bottom;

		boolean renderInsertionMarker = showInsertionMarker;
		boolean includeComposingText = showComposingText;
		boolean includeEditorBounds = showEditorBounds;
		boolean includeHandwritingBounds = showHandwritingBounds;
		android.view.inputmethod.CursorAnchorInfo.Builder builder = infoBuilder;
		// Without this reset, character bounds and markers from an earlier call would stay in the
		// shared builder.
		builder.reset();
		builder.setMatrix(matrix);

		SelectionMath selectionMath = textFieldValueSnapshot.composition;
		// Start and end are unpacked from the single long that holds the selection.
		int selectionStart = SelectionMath.start(selection);
		int selectionEnd = SelectionMath.end(selection);
		builder.setSelectionRange(selectionStart, selectionEnd);

		// Skipped when the selection start is negative. The caret x is clamped to 0..axisSize,
		// where axisSize is the upper 32 bits of axisScale.size.
		if (renderInsertionMarker && selectionStart >= 0) {
			int mappedStart = intMapper.mapOut(selectionStart);
			FloatBounds caretRect = axisScale.getCursorRect(mappedStart);
			int axisSize = (int)(axisScale.size >> 32);
			float caretLeft = RangesKt.coerceIn(caretRect.left, 0.0F, axisSize);
			boolean topInside = DragUtils.contains(localContentBounds, caretLeft, caretRect.top);
			boolean bottomInside = DragUtils.contains(localContentBounds, caretLeft, caretRect.bottom);
			boolean isRtl = axisScale.getDirection(mappedStart) == LayoutDirection3.Rtl;
			int markerFlags = 0;
			// Flags follow CursorAnchorInfo: 1 when either caret end is inside contentBounds, 2
			// when either end is outside, 4 for right to left. A caret with only its top inside
			// gets 1 | 2 = 3.
			if (topInside || bottomInside) {
				markerFlags = 1;
			}
			if (!topInside || !bottomInside) {
				markerFlags |= 2;
			}
			if (isRtl) {
				markerFlags |= 4;
			}
			builder.setInsertionMarkerLocation(caretLeft, caretRect.top, caretRect.bottom, caretRect.bottom, markerFlags);
		}

		if (includeComposingText) {
			int compositionStart = -1;
			int compositionEnd = -1;
			if (selectionMath != null) {
				compositionStart = SelectionMath.start(selectionMath.packedValue);
			}
			if (selectionMath != null) {
				compositionEnd = SelectionMath.end(selectionMath.packedValue);
			}
			// Only a non-empty composition with a non-negative start is reported; with no
			// composition both ends stay -1, so this block is skipped.
			if (compositionStart >= 0 && compositionStart < compositionEnd) {
				builder.setComposingText(compositionStart, textFieldValueSnapshot.annotatedString.text.subSequence(compositionStart, compositionEnd));
				int startLine = intMapper.mapOut(compositionStart);
				int endLine = intMapper.mapOut(compositionEnd);
				// Four floats per mapped offset, in the order left, top, right, bottom. For the
				// mapped range 10 to 13 the array holds 12 floats, and offset 11 reads indices 4
				// to 7.
				float[] charBounds = new float[(endLine - startLine) * 4];
				axisScaleValue.fillBoundingBoxes(MapConverter.packRange(startLine, endLine), charBounds);
				for (int index = compositionStart; index < compositionEnd; ++index) {
					int line = intMapper.mapOut(index);
					int offset = (line - startLine) * 4;
					float left = charBounds[offset + 0];
					float top = charBounds[offset + 1];
					float right = charBounds[offset + 2];
					float bottom = charBounds[offset + 3];

					// Bit 1: the character overlaps the content bounds.
					int flags = 0;
					if (contentLeft < right && left < contentRight && contentTop < bottom && top < contentBottom) {
						flags = 1;
					}
					// Bit 2 is set when the top-left or bottom-right corner lies outside the
					// content bounds, so a partly clipped character gets 3.
					boolean topCharInside = DragUtils.contains(localContentBounds, left, top);
					boolean bottomCharInside = DragUtils.contains(localContentBounds, right, bottom);
					if (!topCharInside || !bottomCharInside) {
						flags |= 2;
					}
					if (axisScale.getDirection(line) == LayoutDirection3.Rtl) {
						flags |= 4;
					}
					builder.addCharacterBounds(index, left, top, right, bottom, flags);
				}
			}
		}

		int sdkInt = Build.VERSION.SDK_INT;
		// Editor bounds need API 33 and visible line bounds need API 34; on older versions those
		// flags have no effect. The view bounds serve as both editor and handwriting bounds.
		if (sdkInt >= 33) {
			if (includeEditorBounds) {
				builder.setEditorBoundsInfo(AndroidCompat2.newEditorBoundsInfoBuilder().setEditorBounds(Dispatchers.toRectF(localViewBounds)).setHandwritingBounds(Dispatchers.toRectF(localViewBounds)).build());
			}
		}
		if (sdkInt >= 34) {
			if (includeHandwritingBounds) {
				if (!localContentBounds.isEmpty()) {
					// maxLineIndex is kept at 0 or more, so with no lines coerceIn gets the range
					// 0..0 and does not throw on an empty range.
					int maxLineIndex = axisScaleValue.lineCount - 1;
					if (!(maxLineIndex >= 0)) {
						maxLineIndex = 0;
					}
					int startLine = RangesKt.coerceIn(axisScaleValue.lineForVerticalPosition(contentTop), 0, maxLineIndex);
					int endLine = RangesKt.coerceIn(axisScaleValue.lineForVerticalPosition(contentBottom), 0, maxLineIndex);
					// Adds every line from the one at contentTop to the one at contentBottom,
					// inclusive; the break comes before the increment, so the loop stops on
					// endLine.
					if (startLine <= endLine) {
						while (true) {
							float left = axisScale.lineLeft(startLine);
							float top = axisScaleValue.lineTop(startLine);
							float right = axisScale.lineRight(startLine);
							float bottom = axisScaleValue.lineBottom(startLine);
							ApiHelper.addVisibleLine(builder, left, top, right, bottom);
							if (startLine == endLine) {
								break;
							}
							++startLine;
						}
					}
				}
			}
		}

		android.view.inputmethod.CursorAnchorInfo cursorAnchorInfo = builder.build();
		InputMethodManager inputMethodManager1 = host.getInputMethodManager();
		inputMethodManager1.updateCursorAnchorInfo(hostView, cursorAnchorInfo);

		// Cleared only after a send; the early returns leave it unchanged.
		needsUpdate = false;
	}
}
