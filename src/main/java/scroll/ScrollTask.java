package scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

/**
 * Taps the row at the index once it is laid out, as the user would.
 */
public final class ScrollTask implements Runnable {
    public final int index;
    public final HomeActivity activity;

    public ScrollTask(int index, int kind, HomeActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void run() {
        RecyclerView list = activity.binding.trackList;
        // Only a laid-out row has a holder.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(index);
        if (row != null) {
            // This goes through the adapter's tap logic, so the current index toggles instead of
            // restarting.
            row.itemView.performClick();
        } else if (index < list.getAdapter().getItemCount()) {
            // Not laid out yet: tried again shortly.
            list.postDelayed(this, 50L);
        }
    }
}
