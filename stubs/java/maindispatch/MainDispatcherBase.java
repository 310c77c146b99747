package maindispatch;

/** Stand-in for kotlinx.coroutines' MainCoroutineDispatcher. */
public class MainDispatcherBase {
    /**
     * Here immediate is this same dispatcher; in kotlinx.coroutines it is a separate one that runs
     * at once when already on the main thread.
     */
    public final MainDispatcherBase immediate = this;
}
