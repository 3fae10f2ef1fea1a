package texas.poker.odds;

import java.math.BigInteger;

/**
 * Walks through every choice of r distinct indices out of 0..n-1, in lexicographic order.
 */
public class CombinationGenerator {

	private int[] a;
	private int n;
	private BigInteger numLeft;
	private BigInteger total;

	public CombinationGenerator(int n, int r) {
		this.n = n;
		a = new int[r];
		for (int i = 0; i < r; i++) {
			a[i] = i;
		}
		// C(n, r) = n! / (r! (n - r)!), built up one factor at a time
		total = BigInteger.ONE;
		for (int i = 0; i < r; i++) {
			// Each step yields C(n, i + 1), so the division is exact: n = 5, r = 2 gives 5, then 5
			// * 4 / 2 = 10.
			total = total.multiply(BigInteger.valueOf(n - i)).divide(BigInteger.valueOf(i + 1));
		}
		numLeft = total;
	}

	public boolean hasMore() {
		return numLeft.signum() > 0;
	}

	public BigInteger getTotal() {
		return total;
	}

	/**
	 * @return the next r indices; the array is reused by the following call
	 */
	public int[] getNext() {
		// The first call returns 0..r-1 as built; call only while hasMore() is true.
		if (!numLeft.equals(total)) {
			int r = a.length;
			int i = r - 1;
			// Rightmost index below its ceiling n - r + i; with n = 5, r = 3, [0, 3, 4] becomes
			// [1, 2, 3].
			while (a[i] == n - r + i) {
				i--;
			}
			a[i]++;
			for (int j = i + 1; j < r; j++) {
				a[j] = a[i] + j - i;
			}
		}
		numLeft = numLeft.subtract(BigInteger.ONE);
		return a;
	}
}
