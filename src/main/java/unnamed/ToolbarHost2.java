/*
 * Abstract contract for a toolbar-like bar. It covers title and subtitle by text or resource, a
 * custom view, menu inflater and menu, visibility, collapse, home-as-up display and menu
 * invalidation. Subclasses supply every behavior; this class only stores the tag and expanded
 * fields, with no logic attached.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ToolbarHost2 {
   public Object tag;
   public boolean expanded;

   public abstract CharSequence getTitle();

   public abstract void setTitle(CharSequence title);

   public abstract void setTitleRes(int resId);

   public abstract void setSubtitle(CharSequence subtitle);

   public abstract void setSubtitleRes(int resId);

   public abstract CharSequence getSubtitle();

   public abstract View getCustomView();

   public abstract void setCustomView(View view);

   public abstract MenuInflater getMenuInflater();

   public abstract boolean isShowing();

   public abstract void collapse();

   public abstract void setDisplayHomeAsUp(boolean enabled);

   public abstract void invalidateMenu();

   public abstract Menu getMenuHost();
}
