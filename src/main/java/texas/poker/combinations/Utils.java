package texas.poker.combinations;

public class Utils {

	/** Turns a share from 0 to 1 into a percent. */
	public static double scaleTo100(double share) {
		// No clamping: 0.25 gives 25.0, and a share outside 0 to 1 scales alike.
		return share * 100;
	}
}
