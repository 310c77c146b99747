/*
 * Marker interface: a JobHandle that adds no members of its own.
 */
package app.coroutines;

public interface ChildJob extends JobHandle {
}
