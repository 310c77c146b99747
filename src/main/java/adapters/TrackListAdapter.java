/*
 * Binds each Track of a list to a row showing its name and duration text, and turns row taps into
 * player actions on the home screen. The tapped row's adapter position is compared with the static
 * HomeActivity.currentIndex. When it matches and the MediaController already has a track, the tap
 * only pauses or resumes. Otherwise currentIndex moves to the row, the track's asset path is
 * played, its name is shown and an interstitial may follow.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.aldah_nboih_moroco.R;
import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

import java.util.ArrayList;

import model.Track;

/**
 * The rows of the track list. A tap on the track in the player toggles pause and resume; a tap on
 * another plays it, shows its details, then offers an interstitial.
 */
public final class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.Row> {
    public final Context context;
    public final ArrayList<Track> tracks;
    public final HomeActivity activity;

    public TrackListAdapter(Context context, ArrayList<Track> tracks, HomeActivity activity) {
        this.context = context;
        this.tracks = tracks;
        this.activity = activity;
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView duration;

        public Row(View view) {
            super(view);
            name = view.findViewById(R.id.row_name);
            duration = view.findViewById(R.id.row_duration);
        }
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_track, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        Track track = tracks.get(position);
        row.name.setText(track.name);
        row.duration.setText(track.duration);
        row.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not taken from bind, because a recycled
            // row may now stand for another item.
            int index = row.getAdapterPosition();
            if (index == HomeActivity.currentIndex && activity.mediaController.current != null) {
                activity.mediaController.toggle();
                return;
            }
            // Set before playing, so next and previous, which step from currentIndex, start from
            // this row.
            HomeActivity.currentIndex = index;
            Track chosen = tracks.get(index);
            activity.mediaController.play(chosen.path);
            activity.showTrackInfo(chosen.name);
            activity.showInterstitialIfAllowed();
        });
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }
}
