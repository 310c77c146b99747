/*
 * SQLite helper for music.db, which holds the music table at schema version 1; getAllTracks reads
 * every row into a Track, ordered by ID.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.Track;

/**
 * The music table: one row per bundled audio file.
 */
public final class TrackLoader extends SQLiteOpenHelper {

    public TrackLoader(Context context, int mode) {
        super(context, "music.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE music (ID INTEGER PRIMARY KEY, NAME TEXT, PATH TEXT, DURATION TEXT, FAVORITE INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every row in ID order. */
    public ArrayList<Track> getAllTracks() {
        ArrayList<Track> tracks = new ArrayList<>();
        // Columns are read back by index in this projection's order (0 ID, 1 NAME, 2 PATH, 3
        // DURATION), so the two must change together.
        try (Cursor cursor = getReadableDatabase().query("music",
                new String[]{"ID", "NAME", "PATH", "DURATION"}, null, null, null, null, "ID")) {
            // An empty table gives an empty list, never null.
            while (cursor.moveToNext()) {
                tracks.add(new Track(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return tracks;
    }
}
