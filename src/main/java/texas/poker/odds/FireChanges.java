package texas.poker.odds;

/**
 * This class is responsible for firing odd changes.
 */
public class FireChanges extends Thread {
    /** The OddsSimulator. */
    private OddsSimulator os;

    /**
     * Instantiates a new fire changes.
     * 
     * @param os
     *            the os
     */
    public FireChanges(OddsSimulator os) {
        super();
        this.os = os;
    }

    @Override
    public void run() {
        // Runs on this thread, so listeners are called off the caller's thread with whatever odds
        // the simulator holds when the thread starts.
        this.os.fireOddsChanged(this.os.getOdds());
    }
}
