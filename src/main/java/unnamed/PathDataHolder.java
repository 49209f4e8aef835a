/*
 * Holds the name, fill type and segment array for a vector path node. The copy constructor and
 * setPathData both make copies of the segments, so a caller's array is never stored directly.
 * setPathData overwrites existing segments in place when the new data has the same shape, and
 * otherwise swaps in a fresh copy.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VNode;

public abstract class PathDataHolder extends VNode {
   public String pathName;
   public int fillType = 0;
   public PathSegment[] pathData = null;

   public PathDataHolder() {
   }

   /**
    * Copies the name and deep-copies each segment; fillType is left at 0, and other.pathData must
    * be non-null.
    */
   public PathDataHolder(PathDataHolder other) {
      this.pathName = other.pathName;
      PathSegment[] source = other.pathData;
      PathSegment[] copy = new PathSegment[source.length];
      for (int i = 0; i < source.length; i++) {
         copy[i] = new PathSegment(source[i]);
      }
      this.pathData = copy;
   }

   public PathSegment[] getPathData() {
      return this.pathData;
   }

   public String getPathName() {
      return this.pathName;
   }

   public void setPathData(PathSegment[] newPathData) {
      PathSegment[] current = this.pathData;
      boolean sameShape = false;
      // Reuse the existing segments in place when every segment has the same type and parameter count.
      if (current != null && newPathData != null && current.length == newPathData.length) {
         int i = 0;
         while (true) {
            if (i >= current.length) {
               sameShape = true;
               break;
            }
            PathSegment segment = current[i];
            char type = segment.type;
            PathSegment newSegment = newPathData[i];
            if (type != newSegment.type || segment.params.length != newSegment.params.length) {
               break;
            }
            i++;
         }
      }
      // In-place update keeps the same segment objects: current [M(2 params), L(2)] with new
      // [M(2), L(2)] copies values, while new [M(2), C(6)] fails the check and takes the copy
      // branch.
      if (sameShape) {
         for (int i = 0; i < newPathData.length; i++) {
            current[i].type = newPathData[i].type;
            int j = 0;
            while (true) {
               float[] params = newPathData[i].params;
               if (j >= params.length) {
                  break;
               }
               current[i].params[j] = params[j];
               j++;
            }
         }
      } else {
         // newPathData must be non-null here; a null value throws on its length.
         PathSegment[] copy = new PathSegment[newPathData.length];
         for (int i = 0; i < newPathData.length; i++) {
            copy[i] = new PathSegment(newPathData[i]);
         }
         this.pathData = copy;
      }
   }
}
