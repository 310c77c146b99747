package mediation;

/** Stand-in for the ad SDK's mediation listener. */
public interface MediationListener {
}
