/*
 * Ranks a straight flush by copying the given straight's ranks.
 */
package texas.poker.combinations;

public class StraightFlush extends Combination {

	public StraightFlush(Straight straight) {
		super(combinationType.straightFlush);
		ranks.addAll(straight.ranks);
	}
}
