/*
 * Click listener bound to one time value of a TimeListAdapter; kind 0 routes clicks to the
 * adapter's actual-time handler and any other kind to its relative-time handler, passing the value
 * and clicked view.
 */
package unnamed;

import android.view.View;

import com.zoho.dashboards.reportView.TimeListAdapter;

public final class TimeListClickListener implements View.OnClickListener {
   public final int kind;
   public final TimeListAdapter adapter;
   public final String value;

   public TimeListClickListener(TimeListAdapter adapter, String value, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.value = value;
   }

   @Override
   public void onClick(View view) {
      switch(this.kind) {
      case 0:
         TimeListAdapter.onActualTimeClick(this.adapter, this.value, view);
         return;
      default:
         TimeListAdapter.onRelativeTimeClick(this.adapter, this.value, view);
      }
   }
}
