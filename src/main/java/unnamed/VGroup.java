/*
 * A group node in a vector graphics tree. It holds child nodes, passes state queries and state
 * changes down to them, and rebuilds a local transform matrix whenever pivot, scale, rotation or
 * translation changes. The copy constructor deep-copies a whole subtree and records each named
 * group and path in a caller-supplied map, so copied nodes can be looked up by name.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;

public final class VGroup extends VNode {
    /**
     * Created as a fresh matrix; this class never sets it and the copy constructor does not copy
     * it.
     */
    public final Matrix baseMatrix;
    /**
     * Child VNodes; the copy constructor accepts only VGroup, VPath and VClipPath here.
     */
    public final ArrayList children;
    public String groupName;
    /**
     * Kept in step with the seven transform fields by updateLocalMatrix. Its identity start
     * matches the default field values.
     */
    public final Matrix localMatrix;
    public float mPivotX;
    public float mPivotY;
    public float mRotate;
    public float mScaleX;
    public float mScaleY;
    public float mTranslateX;
    public float mTranslateY;

    @Override // unnamed.VNode
    public final boolean isStateful() {
        // True as soon as any child is stateful; an empty group is not stateful.
        int i = 0;
        while (true) {
            ArrayList arrayList = this.children;
            if (i >= arrayList.size()) {
                return false;
            }
            if (((VNode) arrayList.get(i)).isStateful()) {
                return true;
            }
            i++;
        }
    }

    @Override // unnamed.VNode
    public final boolean onStateChange(int[] iArr) {
        boolean zOnStateChange = false;
        int i = 0;
        while (true) {
            ArrayList arrayList = this.children;
            if (i >= arrayList.size()) {
                return zOnStateChange;
            }
            // Uses |= rather than || so every child receives the new state, even after one has
            // already reported a change.
            zOnStateChange |= ((VNode) arrayList.get(i)).onStateChange(iArr);
            i++;
        }
    }

    /**
     * The order matters: move the pivot to the origin, scale, rotate about the origin, then move
     * back and add the translation. With pivot (10,10) and scale 2, point (11,10) becomes (1,0),
     * then (2,0), then (12,10), while the pivot point itself stays fixed.
     */
    public final void updateLocalMatrix() {
        Matrix matrix = this.localMatrix;
        matrix.reset();
        matrix.postTranslate(-this.mPivotX, -this.mPivotY);
        matrix.postScale(this.mScaleX, this.mScaleY);
        matrix.postRotate(this.mRotate, 0.0f, 0.0f);
        matrix.postTranslate(this.mTranslateX + this.mPivotX, this.mPivotY + this.mTranslateY);
    }

    public String getGroupName() {
        return this.groupName;
    }

    public Matrix getLocalMatrix() {
        return this.localMatrix;
    }

    public float getPivotX() {
        return this.mPivotX;
    }

    public float getPivotY() {
        return this.mPivotY;
    }

    public float getRotation() {
        return this.mRotate;
    }

    public float getScaleX() {
        return this.mScaleX;
    }

    public float getScaleY() {
        return this.mScaleY;
    }

    public float getTranslateX() {
        return this.mTranslateX;
    }

    public float getTranslateY() {
        return this.mTranslateY;
    }

    public void setPivotX(float f) {
        // Every setter follows this pattern: an equal value skips the rebuild, and a NaN never
        // compares equal, so it always rebuilds.
        if (f != this.mPivotX) {
            this.mPivotX = f;
            updateLocalMatrix();
        }
    }

    public void setPivotY(float f) {
        if (f != this.mPivotY) {
            this.mPivotY = f;
            updateLocalMatrix();
        }
    }

    public void setRotation(float f) {
        if (f != this.mRotate) {
            this.mRotate = f;
            updateLocalMatrix();
        }
    }

    public void setScaleX(float f) {
        if (f != this.mScaleX) {
            this.mScaleX = f;
            updateLocalMatrix();
        }
    }

    public void setScaleY(float f) {
        if (f != this.mScaleY) {
            this.mScaleY = f;
            updateLocalMatrix();
        }
    }

    public void setTranslateX(float f) {
        if (f != this.mTranslateX) {
            this.mTranslateX = f;
            updateLocalMatrix();
        }
    }

    public void setTranslateY(float f) {
        if (f != this.mTranslateY) {
            this.mTranslateY = f;
            updateLocalMatrix();
        }
    }

    /**
     * The defaults give an identity transform: scale 1, with zero pivot, rotation and translation.
     */
    public VGroup() {
        this.baseMatrix = new Matrix();
        this.children = new ArrayList();
        this.mRotate = 0.0f;
        this.mPivotX = 0.0f;
        this.mPivotY = 0.0f;
        this.mScaleX = 1.0f;
        this.mScaleY = 1.0f;
        this.mTranslateX = 0.0f;
        this.mTranslateY = 0.0f;
        this.localMatrix = new Matrix();
        this.groupName = null;
    }

    public VGroup(VGroup vGroup, ArrayMap arrayMap) {
        this.baseMatrix = new Matrix();
        this.children = new ArrayList();
        this.mRotate = 0.0f;
        this.mPivotX = 0.0f;
        this.mPivotY = 0.0f;
        this.mScaleX = 1.0f;
        this.mScaleY = 1.0f;
        this.mTranslateX = 0.0f;
        this.mTranslateY = 0.0f;
        this.localMatrix = new Matrix();
        this.groupName = null;
        // Transform fields are copied over the defaults, and the local matrix is copied directly
        // rather than rebuilt.
        this.mRotate = vGroup.mRotate;
        this.mPivotX = vGroup.mPivotX;
        this.mPivotY = vGroup.mPivotY;
        this.mScaleX = vGroup.mScaleX;
        this.mScaleY = vGroup.mScaleY;
        this.mTranslateX = vGroup.mTranslateX;
        this.mTranslateY = vGroup.mTranslateY;
        String str = vGroup.groupName;
        this.groupName = str;
        // A named group is put in the map before any of its children.
        if (str != null) {
            arrayMap.put(str, this);
        }
        this.localMatrix.set(vGroup.localMatrix);
        ArrayList arrayList = vGroup.children;
        for (int i = 0; i < arrayList.size(); i++) {
            Object obj = arrayList.get(i);
            if (obj instanceof VGroup) {
                // Child groups recurse with the same map, so names from the whole subtree land in
                // one map.
                this.children.add(new VGroup((VGroup) obj, arrayMap));
            } else {
                PathDataHolder pathDataHolder = null;
                if (obj instanceof VPath) {
                    VPath vPath = new VPath((VPath) obj);
                    // After new VPath, style fields are set to defaults and then each overwritten
                    // with the source's value, so the copy ends with the source's style.
                    // fillAlpha, strokeWidth and fillType are copied without a default first.
                    vPath.strokeAlpha = 0.0f;
                    vPath.trimPathEnd = 1.0f;
                    vPath.trimPathOffset = 1.0f;
                    vPath.trimPathStart = 0.0f;
                    vPath.strokeOpacity = 1.0f;
                    vPath.fillOpacity = 0.0f;
                    vPath.strokeLineCap = Paint.Cap.BUTT;
                    vPath.strokeLineJoin = Paint.Join.MITER;
                    vPath.strokeMiterLimit = 4.0f;
                    vPath.fillAlpha = ((VPath) obj).fillAlpha;
                    vPath.strokeAlpha = ((VPath) obj).strokeAlpha;
                    vPath.trimPathEnd = ((VPath) obj).trimPathEnd;
                    vPath.strokeWidth = ((VPath) obj).strokeWidth;
                    vPath.fillType = ((VPath) obj).fillType;
                    vPath.trimPathOffset = ((VPath) obj).trimPathOffset;
                    vPath.trimPathStart = ((VPath) obj).trimPathStart;
                    vPath.strokeOpacity = ((VPath) obj).strokeOpacity;
                    vPath.fillOpacity = ((VPath) obj).fillOpacity;
                    vPath.strokeLineCap = ((VPath) obj).strokeLineCap;
                    vPath.strokeLineJoin = ((VPath) obj).strokeLineJoin;
                    vPath.strokeMiterLimit = ((VPath) obj).strokeMiterLimit;
                    pathDataHolder = vPath;
                } else if (obj instanceof VClipPath) {
                    pathDataHolder = new VClipPath((VClipPath) obj);
                } else {
                    // Any other child type stops the copy through Preconditions.fail. The throw
                    // null ends the branch and would raise NullPointerException if fail returned.
                    Preconditions.fail("Unknown object in the tree!");
                    throw null;
                }
                this.children.add(pathDataHolder);
                // Paths and clip paths without a name are not registered.
                if (pathDataHolder.pathName != null) {
                    arrayMap.put(pathDataHolder.pathName, pathDataHolder);
                }
            }
        }
    }
}
