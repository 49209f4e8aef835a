/*
 * Reads a view's styled attributes into public fields. readAttributes looks only at the attributes
 * present in the TypedArray, maps each index through ATTRIBUTE_KEYS to a case, and reads the value
 * using the field's current value as the default. Some cases read a value without storing it. The
 * array is recycled at the end.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

/**
 * Values read from a styled attribute set.
 */
public final class ViewAttributes {
	// Maps a styled attribute index to the field it is read into.
	public static final SparseIntArray ATTRIBUTE_KEYS; 
    public float scale;
    public int gravity;
    public int fontStyle;
    /**
     * widthMode and heightMode start at 0; the other fields keep their Java defaults until an
     * attribute sets them.
     */
    public int widthMode = 0;
    public int heightMode = 0;
    public float alpha;
    public float rotation;
    public String resourceName;
    public int resourceId;

	static {
		// Indices 0 to 9 each map to a distinct case from 1 to 10; an index missing from the table
		// gets 0 from get, which matches no case.
		ATTRIBUTE_KEYS = new SparseIntArray();
		ATTRIBUTE_KEYS.append(3, 1);
		ATTRIBUTE_KEYS.append(5, 2);
		ATTRIBUTE_KEYS.append(9, 3);
		ATTRIBUTE_KEYS.append(2, 4);
		ATTRIBUTE_KEYS.append(1, 5);
		ATTRIBUTE_KEYS.append(0, 6);
		ATTRIBUTE_KEYS.append(4, 7);
		ATTRIBUTE_KEYS.append(8, 8);
		ATTRIBUTE_KEYS.append(7, 9);
		ATTRIBUTE_KEYS.append(6, 10);
	};
	
	/** 
	 * Reads the attributes of the given set into the fields.
	 */
	public final void readAttributes(Context context,AttributeSet attributeSet) {      
		TypedArray attrs = context.obtainStyledAttributes(attributeSet, StyleableIds.viewAttributes);
		int n = attrs.getIndexCount();
        
		int attrId=0;
		for (int i = 0; i < n; ++i) {

			attrId = attrs.getIndex(i);
			switch (ATTRIBUTE_KEYS.get(attrId)) {
				case 9:
					// Passing the field as the default keeps its earlier value when the attribute
					// has no usable value.
					this.rotation = attrs.getFloat(attrId, this.rotation);
					break;
				case 8:
					this.fontStyle = attrs.getInteger(attrId, this.fontStyle);
					break;
				case 7:
					this.alpha = attrs.getFloat(attrId, this.alpha);
					break;
				case 6:
					this.heightMode = attrs.getInteger(attrId, this.heightMode);
					break;
				case 5:
					this.widthMode = ConstraintSetBuilder.resolveResourceId(attrs,attrId,this.widthMode);
					break;
				case 4:
					attrs.getInt(attrId, 0);
					break;
				case 3:
					// Type 3 is TypedValue.TYPE_STRING.
					if(attrs.peekValue(attrId).type==3)
					{
						attrs.getString(attrId);
					}
					else
					{
						// Looked up in the name table; the result is not stored.
						String name = NameTable.names[attrs.getInteger(attrId, 0)];
					}
					break;
				case 2:
					gravity = attrs.getInt(attrId, gravity);
					break;
				case 1:
					this.scale = attrs.getFloat(attrId, this.scale);
					break;
                case 10:
					TypedValue tv = attrs.peekValue(attrId);
					// A reference sets resourceId. A string is kept as resourceName, and is also
					// turned into an id when it contains a slash after the first character, as in
					// a type/name form. Any other type is read as an integer id.
					if (tv.type == TypedValue.TYPE_REFERENCE) {
						resourceId = attrs.getResourceId(attrId, -1);
					} else if (tv.type == TypedValue.TYPE_STRING) {
						resourceName = attrs.getString(attrId);
						if (resourceName.indexOf("/") > 0) {
							resourceId = attrs.getResourceId(attrId, -1);
						}
					} else {
						resourceId = attrs.getInteger(attrId, resourceId);
					}
					break;
			}
		}
		// recycle hands the TypedArray back to the system, so attrs must not be read after this
		// point.
		attrs.recycle();
	}

}
