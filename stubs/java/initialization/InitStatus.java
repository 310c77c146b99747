package initialization;

/** Stand-in for the ad SDK's initialisation status. */
public final class InitStatus {
}
