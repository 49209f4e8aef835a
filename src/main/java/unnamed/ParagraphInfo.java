package unnamed;

import androidx.compose.ui.geometry.Rect;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.jvm.internal.Boxing;

/**
 * A class that holds a paragraph and associated information
 */
public final class ParagraphInfo {

  /**
   * paragraph object associated with the current chunk
   */
  public final zkParagraph paragraph;

  /**
   * start index of current paragraph in the source text
   */
  public final int startIndex;

  /**
   * end index of current paragraph in the source text
   */
  public final int endIndex;

  /**
   * start line index for the paragraph
   */
  public final int startLineIndex;

  /**
   * end line index for the paragraph
   */
  public final int endLineIndex;

  /**
   * top position of the paragraph
   */
  public final float top;

  /**
   * bottom position of the paragraph
   */
  public final float bottom;

  public
  ParagraphInfo(zkParagraph _paragraph, int _startIndex, int _endIndex, int _startLineIndex, int _endLineIndex, float _top, float _bottom) {
    paragraph = _paragraph;
    startIndex = _startIndex;
    endIndex = _endIndex;
    startLineIndex = _startLineIndex;
    endLineIndex = _endLineIndex;
    top = _top;
    bottom = _bottom;
  }

  /**
   * offset the position vertically by the top of this paragraph
   */
  public final Rect offsetToTop(Rect _position) {
    // The high 32 bits hold 0.0f and the low 32 bits the raw bits of top. Masking with 0xFFFFFFFFL
    // stops a negative int from sign-extending into the high half.
    long vector = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xFFFFFFFFL;
    return _position.translate(Float.intBitsToFloat((int) (vector >> 32)), Float.intBitsToFloat((int) vector));
  }

  /**
   * offset the position vertically by the negated top of this paragraph
   */
  public final Rect offsetToBottom(Rect _position) {
    float negatedTop = -top;
    // Same packing with -top. Here the mask matters whenever top is positive, because the negated
    // value has its sign bit set.
    long vector1 = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(negatedTop) & 0xFFFFFFFFL;
    return _position.translate(Float.intBitsToFloat((int) (vector1 >> 32)), Float.intBitsToFloat((int) vector1));
  }

  /**
   * Converts an offset into an index local to this paragraph
   */
  public final int toLocalIndex(int _offset) {
    // The offset is clamped first, so the result lies in 0..endIndex-startIndex. For example,
    // start 10, end 20 and offset 25 give 10.
    return RangesKt.coerceIn(_offset, startIndex, endIndex) - startIndex;
  }

  /**
   * Shifts both ends of a packed range by the start index of this paragraph
   */
  public final long mapRange(long range, boolean _onlyForCjk) {
    // With the flag set, the ZERO range is returned as is instead of being shifted.
    if (_onlyForCjk) {
      long zero = TextRangeValue.ZERO;
      if (TextRangeValue.isSame(range, zero)) {
        return zero;
      }
    }
    int rangeIndex = TextRangeValue.INDEX;
    int start = this.startIndex;
    // Start sits in the high 32 bits and end in the low 32 bits, and both get startIndex added.
    // For example, (2,5) with startIndex 10 becomes (12,15).
    return RangePacker.packRange((int) (range >> 32) + start, (int) (range & 0xFFFFFFFFL) + start);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ParagraphInfo)) {
      return false;
    } else {
      ParagraphInfo paragraphInfoObj = (ParagraphInfo) other;
      // paragraph compares by identity. The floats use Float.compare, so NaN equals NaN and 0.0
      // differs from -0.0.
      return this.paragraph == paragraphInfoObj.paragraph && this.startIndex == paragraphInfoObj.startIndex && this.endIndex == paragraphInfoObj.endIndex && this.startLineIndex == paragraphInfoObj.startLineIndex && this.endLineIndex == paragraphInfoObj.endLineIndex && Float.compare(this.top, paragraphInfoObj.top) == 0 && Float.compare(this.bottom, paragraphInfoObj.bottom) == 0;
    }
  }

  @Override
  public final int hashCode() {
    // Throws if paragraph is null.
    int result = this.paragraph.hashCode() * 31;
    result = Boxing.mixInt(this.startIndex, result, 31);
    result = Boxing.mixInt(this.endIndex, result, 31);
    result = Boxing.mixInt(this.startLineIndex, result, 31);
    result = ValueFormatting.mixFloat(Boxing.mixInt(this.endLineIndex, result, 31), this.top, 31);
    return Float.hashCode(this.bottom) + result;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("ParagraphInfo(paragraph=");
    stringBuilder.append(paragraph);
    stringBuilder.append(", startIndex=");
    stringBuilder.append(startIndex);
    stringBuilder.append(", endIndex=");
    BuilderAppends.appendIntPair(stringBuilder, endIndex, ", startLineIndex=", startLineIndex, ", endLineIndex=");
    return stringBuilder.append(endLineIndex).append(", top=").append(top).append(", bottom=").append(bottom).append(")").toString();
  }
}
