/*
 * A Parcelable holder of badge settings: nullable boxed fields, where null means unset, plus
 * several primitive ones. writeToParcel writes them in a fixed order using writeInt, writeString
 * and writeSerializable, and a Parcel has to be read back in that same order. The no-argument
 * constructor sets defaults, while the int constructor leaves every field at its Java default.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class r80 implements Parcelable {
    public static final Parcelable.Creator<r80> CREATOR = new ParcelableCreatorFactory(4);
    public Integer badgeBackgroundColorResId;
    public Integer badgeElevationResId;
    public Integer badgeHeightResId;
    public Integer badgeIconResId;
    public Integer badgePaddingResId;
    public int badgeResId;
    public Integer badgeShapeResId;
    public Integer badgeStyleFlag;
    public Integer badgeTextAppearanceResId;
    public Integer badgeTextColor;
    public Integer badgeWidthResId;
    public Integer badgeGravity;
    public Boolean hasBadgeOutline;
    public Locale locale;
    public Integer number;
    public Integer maxCharacterCount;
    public Integer horizontalOffset;
    public Integer verticalOffset;
    public Integer horizontalOffsetWithText;
    public Integer verticalOffsetWithText;
    public Integer badgeMarginResId;
    public CharSequence contentDescriptionNumberless;
    public CharSequence contentDescriptionQuantityStrings;
    public int contentDescriptionQuantityResId;
    public int contentDescriptionResId;
    public String text;
    public int alpha;
    public int maxNumber;
    public int backgroundColor;
    public int textColor;
    public Boolean autoVisible;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The boxed Integer and Boolean fields go through writeSerializable so that null can be
        // written; the primitive fields use writeInt.
        dest.writeInt(this.badgeResId);
        dest.writeSerializable(this.badgeTextColor);
        dest.writeSerializable(this.badgeBackgroundColorResId);
        dest.writeSerializable(this.badgeGravity);
        dest.writeSerializable(this.horizontalOffset);
        dest.writeSerializable(this.verticalOffset);
        dest.writeSerializable(this.horizontalOffsetWithText);
        dest.writeSerializable(this.verticalOffsetWithText);
        dest.writeInt(this.alpha);
        dest.writeString(this.text);
        dest.writeInt(this.maxNumber);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.textColor);
        // CharSequence values are flattened with toString before writing, and null is written as a
        // null string.
        CharSequence charSequence = this.contentDescriptionNumberless;
        dest.writeString(charSequence != null ? charSequence.toString() : null);
        charSequence = this.contentDescriptionQuantityStrings;
        dest.writeString(charSequence != null ? charSequence.toString() : null);
        dest.writeInt(this.contentDescriptionQuantityResId);
        dest.writeSerializable(this.maxCharacterCount);
        dest.writeSerializable(this.badgeTextAppearanceResId);
        dest.writeSerializable(this.number);
        dest.writeSerializable(this.badgeHeightResId);
        dest.writeSerializable(this.badgeWidthResId);
        dest.writeSerializable(this.badgeMarginResId);
        dest.writeSerializable(this.badgePaddingResId);
        dest.writeSerializable(this.badgeShapeResId);
        dest.writeSerializable(this.badgeElevationResId);
        dest.writeSerializable(this.badgeIconResId);
        dest.writeSerializable(this.autoVisible);
        // Locale is Serializable, so it is written the same way as the boxed numbers.
        dest.writeSerializable(this.locale);
        dest.writeSerializable(this.hasBadgeOutline);
        dest.writeSerializable(this.badgeStyleFlag);
    }

    public r80() {
        // alpha 255 is the top of the 0 to 255 opacity range. maxNumber, backgroundColor and
        // textColor start at -2, autoVisible starts true, and the other fields stay null or 0.
        this.alpha = 255;
        this.maxNumber = -2;
        this.backgroundColor = -2;
        this.textColor = -2;
        this.autoVisible = Boolean.valueOf(true);
    }

    /**
     * The int argument is ignored, so alpha is 0, the -2 defaults are 0 and autoVisible is null,
     * unlike with the no-argument constructor.
     */
    public r80(int i) {
    }
}
