/*
 * Immutable row of the music table: id, display name, the asset path the player opens, and
 * duration text.
 */
package model;

public final class Track {
    public final int id;
    public final String name;
    public final String path;
    public final String duration;

    public Track(int id, String name, String path, String duration) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.duration = duration;
    }
}
