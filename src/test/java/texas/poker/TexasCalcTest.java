/*
 * Drives the TexasCalc activity under Robolectric by clicking its views, and checks the card
 * slots, the dialogs, the menu, registration and the odds text. Each test builds a fresh activity,
 * but the Players singleton and the static calculator thread outlive it, so the after-step resets
 * the opponent count and waits for the thread to end. Cards are placed with pick, which clicks a
 * slot, then a suit, then a rank. settle pumps the main looper while the background thread posts
 * results, and win parses the winning percent out of that text.
 */
package texas.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TexasCalc launched under Robolectric and used through its views; every run is unregistered.
 */
@RunWith(RobolectricTestRunner.class)
public class TexasCalcTest {

	/**
	 * Slot ids in table order: two hole cards, three flop cards, turn, river.
	 */
	private static final int[] SLOTS = { R.id.hole1, R.id.hole2, R.id.flop1, R.id.flop2, R.id.flop3, R.id.turn, R.id.river };
	private static final String PLACEHOLDER = "Place cards on the table to see the related statistics";
	private static final String FULL_VERSION = "Statistics at flop, turn and river are only available in the full version";
	/**
	 * One entry of a hand type and its percent, e.g. "flush (3%)"; \w+ matches one word only, so a
	 * spaced name would not match.
	 */
	private static final String LINE = "\\w+ \\(\\d+%\\)";
	/**
	 * The whole odds text must match exactly, newlines and the space before each one included;
	 * group 1 captures the win percent.
	 */
	private static final Pattern ODDS = Pattern.compile("Win: +(\\d+)% Draw: +\\d+% \nWatch out for: \n" + LINE + "\n" + LINE);

	private ActivityController<TexasCalc> controller;
	private TexasCalc activity;

	@Before
	public void start() {
		// setup() takes the activity through creation until it is visible, so its views and
		// options menu exist before each test.
		controller = Robolectric.buildActivity(TexasCalc.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() throws InterruptedException {
		// opponentsRestartTheOdds changes the shared count to 1, and startShowsEmptyTable expects
		// 3 again in the next test.
		Players.getInstance().setPlayers(Config.initialOpponents);
		// run() clears stop when it starts, so it is set again until the thread has ended
		while (TexasCalc.calculator.isAlive()) {
			TexasCalc.calculator.stop = true;
			// join waits at most 100 ms per pass, so stop is set again on each pass until the
			// thread is gone.
			TexasCalc.calculator.join(100);
		}
	}

	/** Picks a card as a person does: the slot, the suit, the rank. Returns the rank dialog. */
	private Dialog pick(int slot, int suit, int rank) {
		activity.findViewById(slot).performClick();
		// Each click opens the next dialog, so the latest dialog is the suit dialog here and the
		// rank dialog after this click.
		ShadowDialog.getLatestDialog().findViewById(suit).performClick();
		Dialog ranks = ShadowDialog.getLatestDialog();
		ranks.findViewById(rank).performClick();
		// Callers use the returned rank dialog to check which ranks are hidden because they lie on
		// the table.
		return ranks;
	}

	private int face(int slot) {
		// A slot's face is the resource its background was created from, e.g. R.drawable.empty for
		// an empty slot.
		return shadowOf(activity.findViewById(slot).getBackground()).getCreatedFromResId();
	}

	private TextView smartstats() {
		return activity.findViewById(R.id.smartstats);
	}

	/** Runs the main looper until the Calculator thread has stopped posting odds. */
	private String settle() throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		int rounds = 0;
		do {
			// idle runs the tasks already queued on the main thread, and the sleep gives the
			// calculator thread time to post more.
			looper.idle();
			Thread.sleep(200);
		} while (!looper.isIdle() && ++rounds < 150);
		return smartstats().getText().toString();
	}

	private int win(String odds) {
		Matcher m = ODDS.matcher(odds);
		// On a mismatch the actual text becomes the failure message.
		assertTrue(odds, m.matches());
		return Integer.parseInt(m.group(1));
	}

	@Test
	public void startShowsEmptyTable() {
		for (int slot : SLOTS)
			assertEquals(R.drawable.empty, face(slot));
		// The opponent spinner starts at "3", the same count Players holds.
		assertEquals("3", ((Spinner) activity.findViewById(R.id.spinnermain)).getSelectedItem());
		assertEquals(3, Players.getInstance().getPlayers());
		assertEquals(PLACEHOLDER, smartstats().getText().toString());
		assertEquals(Color.GRAY, smartstats().getCurrentTextColor());
	}

	@Test
	public void menuOffersHelpAndRegister() {
		Menu menu = shadowOf(activity).getOptionsMenu();
		// The menu must have exactly two items, in this order.
		assertEquals(2, menu.size());
		assertEquals("Help", menu.getItem(0).getTitle());
		assertEquals("Register", menu.getItem(1).getTitle());

		activity.onOptionsItemSelected(menu.getItem(0));
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		// The help text view is the first child of the dialog's content view.
		TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.help), text.getText().toString());
	}

	@Test
	public void wrongOrEmptyCodeIsRefused() {
		activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().getItem(1));
		Dialog register = ShadowDialog.getLatestDialog();
		// A wrong code and an empty one must both raise the alert.
		for (String code : new String[] { "123", "" }) {
			((TextView) register.findViewById(R.id.textentercode)).setText(code);
			register.findViewById(R.id.confirm).performClick();
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(alert.isShowing());
			assertEquals("Invalid registration code", shadowOf(alert).getTitle());
			// Dismissed so that the next pass checks a new alert and not this one.
			alert.dismiss();
		}
		assertFalse(Config.fullVersion);
		// After a refused code the register dialog stays open for another try.
		assertTrue(register.isShowing());
	}

	@Test
	public void pickedCardShowsAndLeavesTheDialogs() {
		Dialog hearts = pick(R.id.hole1, R.id.seedhearts, R.id.hearts01ace);
		assertEquals(R.drawable.hearts01ace, face(R.id.hole1));
		// The ace placed on the table is hidden in the hearts rank dialog, so it cannot be picked
		// twice.
		assertEquals(View.INVISIBLE, hearts.findViewById(R.id.hearts01ace).getVisibility());

		// Putting the king into the same slot brings the ace back and hides the king.
		pick(R.id.hole1, R.id.seedhearts, R.id.hearts13king);
		assertEquals(R.drawable.hearts13king, face(R.id.hole1));
		assertEquals(View.VISIBLE, hearts.findViewById(R.id.hearts01ace).getVisibility());
		assertEquals(View.INVISIBLE, hearts.findViewById(R.id.hearts13king).getVisibility());
	}

	@Test
	public void holeCardsGiveOdds() throws InterruptedException {
		pick(R.id.hole1, R.id.seedspades, R.id.spades01ace);
		pick(R.id.hole2, R.id.seedhearts, R.id.hearts01ace);
		// two aces against three opponents win about 64% of the deals
		int win = win(settle());
		// The loose bounds accept any result near that figure.
		assertTrue("win " + win, win > 55 && win < 75);
		assertEquals(Color.GRAY, smartstats().getCurrentTextColor());
	}

	@Test
	public void boardNeedsFullVersionOrShowsPlaceholders() throws InterruptedException {
		pick(R.id.hole1, R.id.seedspades, R.id.spades01ace);
		pick(R.id.hole2, R.id.seedhearts, R.id.hearts01ace);
		pick(R.id.flop1, R.id.seedclubs, R.id.clubs02deuce);
		pick(R.id.flop2, R.id.seeddiamonds, R.id.diamonds07seven);
		pick(R.id.flop3, R.id.seedclubs, R.id.clubs11jack);
		// Once the flop is down, an unregistered run refuses to show statistics.
		assertEquals(FULL_VERSION, settle());

		pick(R.id.river, R.id.seedhearts, R.id.hearts09nine);
		// A river card with no turn card brings back the placeholder.
		assertEquals(PLACEHOLDER, settle());
		pick(R.id.turn, R.id.seedhearts, R.id.hearts10ten);
		// With the turn filled in, all seven slots are full and the full-version text returns.
		assertEquals(FULL_VERSION, settle());

		activity.findViewById(R.id.cleartable).performClick();
		settle();
		// After the table is cleared, a lone flop card gives the placeholder.
		pick(R.id.flop1, R.id.seedclubs, R.id.clubs02deuce);
		assertEquals(PLACEHOLDER, settle());
	}

	@Test
	public void opponentsRestartTheOdds() throws InterruptedException {
		pick(R.id.hole1, R.id.seedspades, R.id.spades01ace);
		pick(R.id.hole2, R.id.seedhearts, R.id.hearts01ace);
		// With the initial three opponents the win stays under 75%.
		assertTrue(win(settle()) < 75);

		((Spinner) activity.findViewById(R.id.spinnermain)).setSelection(0);
		// against one opponent two aces win about 85% of the deals
		assertTrue(win(settle()) > 75);
		// Selecting the spinner's first entry sets the Players count to one.
		assertEquals(1, Players.getInstance().getPlayers());
	}

	@Test
	public void statsDialogListsTheOdds() throws InterruptedException {
		pick(R.id.hole1, R.id.seedspades, R.id.spades01ace);
		pick(R.id.hole2, R.id.seedspades, R.id.spades13king);
		// settle first, so the stats dialog opens with results.
		settle();
		smartstats().performClick();
		Dialog stats = ShadowDialog.getLatestDialog();
		assertTrue(stats.isShowing());
		assertTrue(((TextView) stats.findViewById(R.id.winlosedraw)).getText().toString()
				.matches("Win: +\\d+% Draw: +\\d+% Total: +\\d+%"));
		// Each of the three lists must hold exactly three entries.
		for (int id : new int[] { R.id.watchout, R.id.youwin, R.id.youcanmake })
			assertTrue(((TextView) stats.findViewById(id)).getText().toString().matches(LINE + "\n" + LINE + "\n" + LINE));
	}

	@Test
	public void clearButtonsEmptyTheirSlots() {
		pick(R.id.hole1, R.id.seedspades, R.id.spades01ace);
		pick(R.id.hole2, R.id.seedhearts, R.id.hearts01ace);
		pick(R.id.flop1, R.id.seedclubs, R.id.clubs02deuce);
		pick(R.id.flop2, R.id.seedclubs, R.id.clubs03three);
		pick(R.id.flop3, R.id.seedclubs, R.id.clubs04four);
		pick(R.id.turn, R.id.seedclubs, R.id.clubs05five);
		Dialog clubs = pick(R.id.river, R.id.seedclubs, R.id.clubs06six);

		// Clearing the river empties only that slot, shows the six in the clubs dialog again and
		// keeps the turn.
		activity.findViewById(R.id.clearriver).performClick();
		assertEquals(R.drawable.empty, face(R.id.river));
		assertEquals(View.VISIBLE, clubs.findViewById(R.id.clubs06six).getVisibility());
		assertEquals(R.drawable.clubs05five, face(R.id.turn));

		activity.findViewById(R.id.clearturn).performClick();
		assertEquals(R.drawable.empty, face(R.id.turn));
		assertEquals(View.VISIBLE, clubs.findViewById(R.id.clubs05five).getVisibility());

		// Clearing the table empties the flop but keeps the hole cards.
		activity.findViewById(R.id.cleartable).performClick();
		for (int slot : new int[] { R.id.flop1, R.id.flop2, R.id.flop3 })
			assertEquals(R.drawable.empty, face(slot));
		assertEquals(View.VISIBLE, clubs.findViewById(R.id.clubs02deuce).getVisibility());
		assertEquals(R.drawable.spades01ace, face(R.id.hole1));
	}

	@Test
	public void rotationKeepsTheCards() throws InterruptedException {
		pick(R.id.hole1, R.id.seedspades, R.id.spades01ace);
		pick(R.id.hole2, R.id.seedhearts, R.id.hearts01ace);
		settle();

		// one simulation goes on: two threads dealing from one simulator would crash
		List<Throwable> crashes = new ArrayList<Throwable>();
		// The default handler is swapped so crashes on other threads are collected; finally
		// restores it for later tests.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			// recreate destroys and rebuilds the activity as a rotation does, so the new instance
			// has to be fetched again.
			controller.recreate();
			activity = controller.get();
			assertEquals(R.drawable.spades01ace, face(R.id.hole1));
			assertEquals(R.drawable.hearts01ace, face(R.id.hole2));
			// win fails if no odds text appears after recreation.
			win(settle());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
		// Comparing with an empty list prints any collected throwables when it fails.
		assertEquals(new ArrayList<Throwable>(), crashes);
		// The ace of spades still held in hole1 must stay hidden in the new activity's spades
		// dialog.
		activity.findViewById(R.id.flop1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.seedspades).performClick();
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.spades01ace));
		assertEquals(View.INVISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.spades01ace).getVisibility());
	}
}
