package texas.poker.odds;

import java.io.Serializable;

/**
 * This class holds odds in different variations.
 */
public class Odd implements Serializable {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;
    /** Textual label of odd. */
    public String label;
    /** Actual value of odd. */
    public double odd;
    /**
     * Not set by the constructor, so it stays null unless assigned directly.
     */
    public String combination;

    /**
     * Instantiates a new odd.
     * 
     * @param label
     *            Textual label of Odd
     * @param odd
     *            Actual value in percent
     */
    public Odd(String label, double odd) {
        this.label = label;
        this.odd = odd;
    }

    @Override
    public String toString() {
        // Prints the label and value only, not the combination.
        return this.label + " : " + this.odd;
    }
}
