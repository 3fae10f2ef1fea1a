package texas.poker.combinations;

import texas.poker.combinations.Combination.combinationType;

/**
 * The chance of a hand type; menaces are ordered by that chance.
 */
public class Menace implements Comparable<Menace> {

	public combinationType combType;
	public double probability;

	public Menace(combinationType combType, double probability) {
		this.combType = combType;
		this.probability = probability;
	}

	@Override
	public int compareTo(Menace other) {
		// Ascending by chance; Double.compare sorts NaN above every number.
		return Double.compare(probability, other.probability);
	}
}
