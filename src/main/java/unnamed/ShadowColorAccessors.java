/*
 * Static pass-throughs to RenderNode's ambient and spot shadow color getters and setters, each
 * taking or returning a packed color int. RenderNode is available only from Android API level 29.
 */
package unnamed;

import android.view.RenderNode;

public abstract class ShadowColorAccessors {
    public static int getAmbientShadowColor(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public static int getSpotShadowColor(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int value) {
        renderNode.setAmbientShadowColor(value);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int value) {
        renderNode.setSpotShadowColor(value);
    }
}
