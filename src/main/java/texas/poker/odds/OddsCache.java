/*
 * Serves hand odds for a set of fixed cards from a map loaded once from a serialized file. The map
 * is keyed by the card list sorted with FullCardComparator, and an OddsCalculator takes over when
 * a key is missing. Each constructor fills the map from a stream, either a fixed file path or an
 * Android asset. write adds one computed entry and re-serializes the whole map, and main runs
 * write over every pair of cards to build that file. Lookups and writes both sort the caller's
 * list in place first, so the same cards in any order meet one key.
 */
package texas.poker.odds;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import texas.poker.Card;
import texas.poker.Deck;
import texas.poker.FullCardComparator;

public class OddsCache extends OddsProvider {

    private final String FILENAME = "couplesRiver.dat";
    private final String FILENAME_PRECALC = "C:/couplesRiver.dat";
    /**
     * Keys are lists, which match element by element in order, so the sort before every get and
     * put is what lets differently ordered hands share an entry.
     */
    private Map<List<Card>, List<Odd>> cache = new HashMap<List<Card>, List<Odd>>();
    private OddsCalculator oc = new OddsCalculator();
    private InputStream is;

    /**
     * If opening or reading fails, the error is printed and the map stays the empty one from its
     * initializer, so every lookup falls through to the calculator.
     */
    protected OddsCache() {
        super();
        try {
            is = new FileInputStream(FILENAME_PRECALC);
            ObjectInputStream ois = new ObjectInputStream(is);
            cache = (Map<List<Card>, List<Odd>>) ois.readObject();
            ois.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the same map as the no-argument constructor, but from the app's assets under the bare
     * file name.
     */
    public OddsCache(Context context) {
        super();
        try {
            AssetManager assetManager = context.getAssets();
            this.is = assetManager.open(this.FILENAME);
            ObjectInputStream ois = new ObjectInputStream(this.is);
            this.cache = (Map<List<Card>, List<Odd>>) ois.readObject();
            ois.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Odd> provideOdds(Deck deck, List<Card> fixedCards) {
        Collections.sort(fixedCards, new FullCardComparator());
        List<Odd> result = this.cache.get(fixedCards);
        // A miss is computed fresh on every call and is not stored, so repeated misses repeat the
        // calculation.
        if (result == null) {
            result = this.oc.getOdds(deck, fixedCards);
        }
        return result;
    }

    public void write(Deck deck, List<Card> fixedCards, String file) {
        Collections.sort(fixedCards, new FullCardComparator());
        List<Odd> result = this.getOdds(deck, fixedCards);
        // The caller's sorted list itself becomes the key, so that list must not be changed
        // afterwards.
        this.cache.put(fixedCards, result);
        FileOutputStream fout;
        try {
            // The whole map is rewritten on each call, loaded entries included, not just the new
            // one.
            fout = new FileOutputStream(file);
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(this.cache);
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        Deck deck = new Deck();
        CombinationGenerator couples = new CombinationGenerator(52, 2);
        OddsCache oc = new OddsCache();
        long start = System.currentTimeMillis();
        long startCycle = System.currentTimeMillis();
        float counter = 0;
        while (couples.hasMore()) {
            Deck tmpDeck = new Deck();
            int[] indices = couples.getNext();
            List<Card> cList = new ArrayList<Card>();
            for (int i = 0; i < indices.length; i++) {
                // Indices refer to the one full deck made above (a fresh deck is shuffled), so
                // that each pair maps to its own two cards.
                cList.add(deck.getCards().get(indices[i]));
            }
            for (Card c : cList) {
                // The pair leaves the temporary deck, so odds are computed only over the 50 cards
                // still unseen.
                tmpDeck.removeCard(c);
            }
            System.out.println("Calculating " + cList);
            oc.write(tmpDeck, cList, oc.FILENAME_PRECALC);
            // time calculation
            counter++;
            // Every fifth pair, and on the last pair, it reports timing.
            if (counter % 5 == 0 || !couples.hasMore()) {
                long elapsedTimeMillis = System.currentTimeMillis() - start;
                long elapsedCycle = System.currentTimeMillis() - startCycle;
                // Get elapsed time in minutes
                float elapsedTimeMin = elapsedTimeMillis / 60000F;
                // Remaining time is the minutes per pair over the last five, times the pairs left.
                // For example, if five pairs took 10 minutes and getTotal gives 1326 after 20
                // pairs, it prints 2 * 1306 = 2612 minutes.
                System.out.println("Time elapsed: "
                        + elapsedTimeMin
                        + " minutes, remaining: "
                        + ((elapsedCycle / 60000F) / 5F)
                        * (couples.getTotal().floatValue() - counter) + " minutes");
                startCycle = System.currentTimeMillis();
            }
        }
    }

}
