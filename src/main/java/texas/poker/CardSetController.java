/*
 * Connects a poker table screen to the card model and the odds engine. A press on a card button in
 * one of four suit dialogs becomes a Card placed into a CardSet by changeCard, after which every
 * dialog is closed. changedCardEvent repaints the matching table button and calls checkAndReset,
 * which either restarts the OddsSimulator with the hole cards, the board cards and the player
 * list, or stops the shared calculator thread and publishes an empty odds list. oddsChangedEvent
 * turns an odds list into text on the main view and on the activity's stats view, while the deck
 * events show or hide the matching dialog button.
 */
package texas.poker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import texas.poker.odds.Calculator;
import texas.poker.odds.Odd;
import texas.poker.odds.OddsProvider;
import texas.poker.odds.OddsSimulator;

public class CardSetController implements CardEventListener {
	/**
	 * Supplies the table buttons and the smartstats view through findViewById, and the stats view
	 * whose text fields oddsChangedEvent and the message helpers fill.
	 */
	private TexasCalc activity;

	private Deck deck;
	/**
	 * The four card sets on the table; checkAndReset reads how full each one is and passes their
	 * cards to the simulator, and oddsChangedEvent checks them when deciding which messages to
	 * show.
	 */
	private CardSet hole;
	private CardSet flop;
	private CardSet turn;
	private CardSet river;
	/**
	 * Must be an OddsSimulator whenever checkAndReset takes its restart path, because it is cast
	 * there; on the other path only fireOddsChanged is used.
	 */
	private OddsProvider oddsProvider;

	/**
	 * Each suit dialog holds the card buttons for one suit; findButton searches them in the order
	 * clubs, diamonds, hearts, spades, and changeCard dismisses all four after a pick.
	 */
	private Dialog dialogRankClubs;

	private Dialog dialogRankDiamonds;

	private Dialog dialogRankHearts;

	private Dialog dialogRankSpades;

	/**
	 * Set on all four dialogs and also called directly by changeCard with a null argument, so any
	 * code added to onDismiss must accept null instead of a real dialog.
	 */
	private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {

	  @Override
	  public void onDismiss(DialogInterface arg0) {
	  }
	};

	/**
	 * All four dialogs must be non-null, since a dismiss listener is set on each before the
	 * constructor returns.
	 */
	public CardSetController(TexasCalc activity, Deck deck, CardSet hole, CardSet flop, CardSet turn, CardSet river, OddsProvider oddsProvider, Dialog dialogClubs, Dialog dialogDiamonds, Dialog dialogHeart, Dialog dialogSpade) {
		this.deck = deck;
		this.hole = hole;
		this.flop = flop;
		this.turn = turn;
		this.river = river;
		this.oddsProvider = oddsProvider;
		this.activity = activity;

		this.dialogRankClubs = dialogClubs;
		this.dialogRankDiamonds = dialogDiamonds;
		this.dialogRankHearts = dialogHeart;
		this.dialogRankSpades = dialogSpade;
		dialogClubs.setOnDismissListener(dismissListener);
		dialogDiamonds.setOnDismissListener(dismissListener);
		dialogHeart.setOnDismissListener(dismissListener);
		dialogSpade.setOnDismissListener(dismissListener);
	}

  /**
   * Maps a card to its face image by testing suit and then rank, e.g. seven of hearts gives
   * R.drawable.hearts07seven; a card matching no branch gives -1, and a null card throws on the
   * first suit read.
   */
  protected int getDrawableId(Card card)
     {
      int result = -1;
         if (card.suit == Card.Suit.clubs) {
             if (card.rank == Card.Rank.ace)    { result = R.drawable.clubs01ace; }
             if (card.rank == Card.Rank.deuce)  { result = R.drawable.clubs02deuce ; }
             if (card.rank == Card.Rank.three)  { result = R.drawable.clubs03three; }
             if (card.rank == Card.Rank.four)   { result = R.drawable.clubs04four; }
             if (card.rank == Card.Rank.five)   { result = R.drawable.clubs05five; }
             if (card.rank == Card.Rank.six)    { result = R.drawable.clubs06six; }
             if (card.rank == Card.Rank.seven)  { result = R.drawable.clubs07seven; }
             if (card.rank == Card.Rank.eight)  { result = R.drawable.clubs08eight; }
             if (card.rank == Card.Rank.nine)   { result = R.drawable.clubs09nine; }
             if (card.rank == Card.Rank.ten)    { result = R.drawable.clubs10ten; }
             if (card.rank == Card.Rank.jack)   { result = R.drawable.clubs11jack; }
             if (card.rank == Card.Rank.queen)  { result = R.drawable.clubs12queen; }
             if (card.rank == Card.Rank.king)   { result = R.drawable.clubs13king ;}
         }
         if (card.suit == Card.Suit.diamonds) {
             if (card.rank == Card.Rank.ace)    { result = R.drawable.diamonds01ace; }
             if (card.rank == Card.Rank.deuce)  { result = R.drawable.diamonds02deuce; }
             if (card.rank == Card.Rank.three)  { result = R.drawable.diamonds03three; }
             if (card.rank == Card.Rank.four)   { result = R.drawable.diamonds04four; }
             if (card.rank == Card.Rank.five)   { result = R.drawable.diamonds05five; }
             if (card.rank == Card.Rank.six)    { result = R.drawable.diamonds06six; }
             if (card.rank == Card.Rank.seven)  { result = R.drawable.diamonds07seven; }
             if (card.rank == Card.Rank.eight)  { result = R.drawable.diamonds08eight; }
             if (card.rank == Card.Rank.nine)   { result = R.drawable.diamonds09nine; }
             if (card.rank == Card.Rank.ten)    { result = R.drawable.diamonds10ten; }
             if (card.rank == Card.Rank.jack)   { result = R.drawable.diamonds11jack; }
             if (card.rank == Card.Rank.queen)  { result = R.drawable.diamonds12queen; }
             if (card.rank == Card.Rank.king)   { result = R.drawable.diamonds13king; }
         }
         if (card.suit == Card.Suit.hearts) {
             if (card.rank == Card.Rank.ace)    { result = R.drawable.hearts01ace; }
             if (card.rank == Card.Rank.deuce)  { result = R.drawable.hearts02deuce; }
             if (card.rank == Card.Rank.three)  { result = R.drawable.hearts03three; }
             if (card.rank == Card.Rank.four)   { result = R.drawable.hearts04four; }
             if (card.rank == Card.Rank.five)   { result = R.drawable.hearts05five; }
             if (card.rank == Card.Rank.six)    { result = R.drawable.hearts06six; }
             if (card.rank == Card.Rank.seven)  { result = R.drawable.hearts07seven; }
             if (card.rank == Card.Rank.eight)  { result = R.drawable.hearts08eight; }
             if (card.rank == Card.Rank.nine)   { result = R.drawable.hearts09nine; }
             if (card.rank == Card.Rank.ten)    { result = R.drawable.hearts10ten; }
             if (card.rank == Card.Rank.jack)   { result = R.drawable.hearts11jack; }
             if (card.rank == Card.Rank.queen)  { result = R.drawable.hearts12queen; }
             if (card.rank == Card.Rank.king)   { result = R.drawable.hearts13king; }
         }
         if (card.suit == Card.Suit.spades) {
             if (card.rank == Card.Rank.ace)    { result = R.drawable.spades01ace; }
             if (card.rank == Card.Rank.deuce)  { result = R.drawable.spades02deuce; }
             if (card.rank == Card.Rank.three)  { result = R.drawable.spades03three; }
             if (card.rank == Card.Rank.four)   { result = R.drawable.spades04four; }
             if (card.rank == Card.Rank.five)   { result = R.drawable.spades05five; }
             if (card.rank == Card.Rank.six)    { result = R.drawable.spades06six; }
             if (card.rank == Card.Rank.seven)  { result = R.drawable.spades07seven; }
             if (card.rank == Card.Rank.eight)  { result = R.drawable.spades08eight; }
             if (card.rank == Card.Rank.nine)   { result = R.drawable.spades09nine; }
             if (card.rank == Card.Rank.ten)    { result = R.drawable.spades10ten; }
             if (card.rank == Card.Rank.jack)   { result = R.drawable.spades11jack; }
             if (card.rank == Card.Rank.queen)  { result = R.drawable.spades12queen; }
             if (card.rank == Card.Rank.king)   { result = R.drawable.spades13king; }
         }
      return result;
     }
  		


	/*
	 * CARDEVENTLISTENER
	 */
	@Override
	public void changedCardEvent(CardSet c, Card card, int index, Card oldCard) {
		// Index counts slots across the whole table, not within c: 1 and 2 are the hole buttons, 3
		// to 5 the flop, 6 the turn and 7 the river. Any other index leaves button null, so the
		// background calls below would throw.
		Button button = null;
		switch (index) {
			case 1:	 button = (Button) activity.findViewById(R.id.hole1); break;
			case 2:	 button = (Button) activity.findViewById(R.id.hole2); break;
			case 3:	 button = (Button) activity.findViewById(R.id.flop1); break;
			case 4:	 button = (Button) activity.findViewById(R.id.flop2); break;
			case 5:	 button = (Button) activity.findViewById(R.id.flop3); break;
			case 6:	 button = (Button) activity.findViewById(R.id.turn); break;
			case 7:	 button = (Button) activity.findViewById(R.id.river); 
		}
		
		// A null card means the slot was cleared, so the blank image is shown in place of a face.
		if (card != null) {
			int bg = getDrawableId(card);
			button.setBackgroundResource(bg);
		} else {
			button.setBackgroundResource(R.drawable.empty);
		}	
		// Runs after every slot change so the odds are restarted or reset for the new table state.
		checkAndReset();
	}

	
	/**
	 * Works out the picked card from the id of the pressed dialog button, e.g. the
	 * R.id.spades12queen button places the queen of spades at cardIndex in cardSet. An id outside
	 * the 52 cases leaves newCard null, and that null is passed to setCard.
	 */
	public void changeCard(CardSet cardSet, int cardIndex, Button invoker) {
		int id = invoker.getId();
		Card newCard = null;
		switch (id) {
			case R.id.clubs01ace:
				newCard = new Card(Card.Rank.ace, Card.Suit.clubs);
				break;
			case R.id.clubs02deuce:
				newCard = new Card(Card.Rank.deuce, Card.Suit.clubs);
				break;
			case R.id.clubs03three:
				newCard = new Card(Card.Rank.three, Card.Suit.clubs);
				break;
			case R.id.clubs04four:
				newCard = new Card(Card.Rank.four, Card.Suit.clubs);
				break;
			case R.id.clubs05five:
				newCard = new Card(Card.Rank.five, Card.Suit.clubs);
				break;
			case R.id.clubs06six:
				newCard = new Card(Card.Rank.six, Card.Suit.clubs);
				break;
			case R.id.clubs07seven:
				newCard = new Card(Card.Rank.seven, Card.Suit.clubs);
				break;
			case R.id.clubs08eight:
				newCard = new Card(Card.Rank.eight, Card.Suit.clubs);
				break;
			case R.id.clubs09nine:
				newCard = new Card(Card.Rank.nine, Card.Suit.clubs);
				break;
			case R.id.clubs10ten:
				newCard = new Card(Card.Rank.ten, Card.Suit.clubs);
				break;
			case R.id.clubs11jack:
				newCard = new Card(Card.Rank.jack, Card.Suit.clubs);
				break;
			case R.id.clubs12queen:
				newCard = new Card(Card.Rank.queen, Card.Suit.clubs);
				break;
			case R.id.clubs13king:
				newCard = new Card(Card.Rank.king, Card.Suit.clubs);
				break;
			case R.id.diamonds01ace:
				newCard = new Card(Card.Rank.ace, Card.Suit.diamonds);
				break;
			case R.id.diamonds02deuce:
				newCard = new Card(Card.Rank.deuce, Card.Suit.diamonds);
				break;
			case R.id.diamonds03three:
				newCard = new Card(Card.Rank.three, Card.Suit.diamonds);
				break;
			case R.id.diamonds04four:
				newCard = new Card(Card.Rank.four, Card.Suit.diamonds);
				break;
			case R.id.diamonds05five:
				newCard = new Card(Card.Rank.five, Card.Suit.diamonds);
				break;
			case R.id.diamonds06six:
				newCard = new Card(Card.Rank.six, Card.Suit.diamonds);
				break;
			case R.id.diamonds07seven:
				newCard = new Card(Card.Rank.seven, Card.Suit.diamonds);
				break;
			case R.id.diamonds08eight:
				newCard = new Card(Card.Rank.eight, Card.Suit.diamonds);
				break;
			case R.id.diamonds09nine:
				newCard = new Card(Card.Rank.nine, Card.Suit.diamonds);
				break;
			case R.id.diamonds10ten:
				newCard = new Card(Card.Rank.ten, Card.Suit.diamonds);
				break;
			case R.id.diamonds11jack:
				newCard = new Card(Card.Rank.jack, Card.Suit.diamonds);
				break;
			case R.id.diamonds12queen:
				newCard = new Card(Card.Rank.queen, Card.Suit.diamonds);
				break;
			case R.id.diamonds13king:
				newCard = new Card(Card.Rank.king, Card.Suit.diamonds);
				break;
			case R.id.hearts01ace:
				newCard = new Card(Card.Rank.ace, Card.Suit.hearts);
				break;
			case R.id.hearts02deuce:
				newCard = new Card(Card.Rank.deuce, Card.Suit.hearts);
				break;
			case R.id.hearts03three:
				newCard = new Card(Card.Rank.three, Card.Suit.hearts);
				break;
			case R.id.hearts04four:
				newCard = new Card(Card.Rank.four, Card.Suit.hearts);
				break;
			case R.id.hearts05five:
				newCard = new Card(Card.Rank.five, Card.Suit.hearts);
				break;
			case R.id.hearts06six:
				newCard = new Card(Card.Rank.six, Card.Suit.hearts);
				break;
			case R.id.hearts07seven:
				newCard = new Card(Card.Rank.seven, Card.Suit.hearts);
				break;
			case R.id.hearts08eight:
				newCard = new Card(Card.Rank.eight, Card.Suit.hearts);
				break;
			case R.id.hearts09nine:
				newCard = new Card(Card.Rank.nine, Card.Suit.hearts);
				break;
			case R.id.hearts10ten:
				newCard = new Card(Card.Rank.ten, Card.Suit.hearts);
				break;
			case R.id.hearts11jack:
				newCard = new Card(Card.Rank.jack, Card.Suit.hearts);
				break;
			case R.id.hearts12queen:
				newCard = new Card(Card.Rank.queen, Card.Suit.hearts);
				break;
			case R.id.hearts13king:
				newCard = new Card(Card.Rank.king, Card.Suit.hearts);
				break;
			case R.id.spades01ace:
				newCard = new Card(Card.Rank.ace, Card.Suit.spades);
				break;
			case R.id.spades02deuce:
				newCard = new Card(Card.Rank.deuce, Card.Suit.spades);
				break;
			case R.id.spades03three:
				newCard = new Card(Card.Rank.three, Card.Suit.spades);
				break;
			case R.id.spades04four:
				newCard = new Card(Card.Rank.four, Card.Suit.spades);
				break;
			case R.id.spades05five:
				newCard = new Card(Card.Rank.five, Card.Suit.spades);
				break;
			case R.id.spades06six:
				newCard = new Card(Card.Rank.six, Card.Suit.spades);
				break;
			case R.id.spades07seven:
				newCard = new Card(Card.Rank.seven, Card.Suit.spades);
				break;
			case R.id.spades08eight:
				newCard = new Card(Card.Rank.eight, Card.Suit.spades);
				break;
			case R.id.spades09nine:
				newCard = new Card(Card.Rank.nine, Card.Suit.spades);
				break;
			case R.id.spades10ten:
				newCard = new Card(Card.Rank.ten, Card.Suit.spades);
				break;
			case R.id.spades11jack:
				newCard = new Card(Card.Rank.jack, Card.Suit.spades);
				break;
			case R.id.spades12queen:
				newCard = new Card(Card.Rank.queen, Card.Suit.spades);
				break;
			case R.id.spades13king:
				newCard = new Card(Card.Rank.king, Card.Suit.spades);
				break;
		}
		// The card is stored before any dialog is dismissed, so the dismiss listener runs after
		// the set already holds the new card.
		cardSet.setCard(cardIndex, newCard);
		
		// when no rank dialog is showing, notify the dismiss listener directly
		if (!dialogRankClubs.isShowing() && !dialogRankDiamonds.isShowing() && !dialogRankHearts.isShowing() && !dialogRankSpades.isShowing()) {
			dismissListener.onDismiss(null);
		}
				
		// All four are dismissed because the caller does not say which dialog holds the invoker;
		// dismissing a dialog that is not showing has no effect on Android.
		dialogRankClubs.dismiss();
		dialogRankDiamonds.dismiss();
		dialogRankHearts.dismiss();
		dialogRankSpades.dismiss();

	}
	


	
	/**
	 * Decides from how full each card set is whether the table is in a state the simulator
	 * handles. If it is, the simulator is restarted; if not, the running calculation is stopped
	 * and listeners receive an empty odds list.
	 */
	private void checkAndReset() {
		List<Card> fixedCards = new ArrayList<Card>();
		for (Card c : hole.getCards()) {
			// Marks every card currently in the hole set as a hole card, changing the Card objects
			// themselves before they are handed to the simulator.
			c.isHole=true;
		}
		fixedCards.addAll(hole.getCards());
		fixedCards.addAll(flop.getCards());
		fixedCards.addAll(turn.getCards());
		fixedCards.addAll(river.getCards());
		
		boolean holeF = hole.isFull();
		boolean flopF = flop.isFull();
		boolean flopI = flop.isIncomplete();
		boolean turnF = turn.isFull();
		boolean riverF = river.isFull();
		// Accepts two cases: a full hole with an unfilled, non-incomplete flop and no full turn or
		// river, or a full hole and a full flop with the turn full or the river not full. Example:
		// 2 hole cards, 3 flop cards, empty turn and full river gives turnF false and riverF true,
		// so (false || false) fails and the else branch runs; any hole that is not full also ends
		// there.
		if ((holeF && !flopF && !turnF && !riverF && !flopI) || (holeF && flopF && (turnF || !riverF)) ) {
			OddsSimulator simulator = (OddsSimulator) oddsProvider;
			// Board cards are collected in flop, turn, river order, and the hole cards are passed
			// separately.
			List<Card> onTable = new ArrayList<Card>();
			onTable.addAll(flop.getCards());
			onTable.addAll(turn.getCards());
			onTable.addAll(river.getCards());
			// The simulator receives the hole cards and the board cards in flop, turn, river
			// order, the current player list from the Players singleton, and Calculator.CYCLES as its last
			// argument. The cast means oddsProvider must be an OddsSimulator on this path, or a
			// ClassCastException is thrown.
			simulator.reset(hole.getCards(), onTable, Players.getInstance().getPlayers(), Calculator.CYCLES);
		} else {
			// not in a known situation, so reset
			List<Odd> stubOdds = new ArrayList<Odd>();
			// Sets the stop flag and then keeps setting it while the calculator thread is still
			// alive, checking every 100 ms. The calling thread is blocked until that thread ends,
			// so nothing is published while a calculation could still be running.
			TexasCalc.calculator.stop=true;
			while(TexasCalc.calculator.isAlive()) {
			    TexasCalc.calculator.stop=true;
			    try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// An empty list is the case oddsChangedEvent renders as the default placeholder
			// messages.
			oddsProvider.fireOddsChanged(stubOdds);
		}
	}
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Mirrors getDrawableId but yields the id of the card's button in the suit dialogs, e.g. ace
	 * of clubs gives R.id.clubs01ace; -1 when nothing matches.
	 */
	protected int getButtonId(Card card)
         {
      int result = -1;
             if (card.suit == Card.Suit.clubs) {
                 if (card.rank == Card.Rank.ace)    { result = R.id.clubs01ace; }
                 if (card.rank == Card.Rank.deuce)  { result = R.id.clubs02deuce ; }
                 if (card.rank == Card.Rank.three)  { result = R.id.clubs03three; }
                 if (card.rank == Card.Rank.four)   { result = R.id.clubs04four; }
                 if (card.rank == Card.Rank.five)   { result = R.id.clubs05five; }
                 if (card.rank == Card.Rank.six)    { result = R.id.clubs06six; }
                 if (card.rank == Card.Rank.seven)  { result = R.id.clubs07seven; }
                 if (card.rank == Card.Rank.eight)  { result = R.id.clubs08eight; }
                 if (card.rank == Card.Rank.nine)   { result = R.id.clubs09nine; }
                 if (card.rank == Card.Rank.ten)    { result = R.id.clubs10ten; }
                 if (card.rank == Card.Rank.jack)   { result = R.id.clubs11jack; }
                 if (card.rank == Card.Rank.queen)  { result = R.id.clubs12queen; }
                 if (card.rank == Card.Rank.king)   { result = R.id.clubs13king ;}
             }
             if (card.suit == Card.Suit.diamonds) {
                 if (card.rank == Card.Rank.ace)    { result = R.id.diamonds01ace; }
                 if (card.rank == Card.Rank.deuce)  { result = R.id.diamonds02deuce; }
                 if (card.rank == Card.Rank.three)  { result = R.id.diamonds03three; }
                 if (card.rank == Card.Rank.four)   { result = R.id.diamonds04four; }
                 if (card.rank == Card.Rank.five)   { result = R.id.diamonds05five; }
                 if (card.rank == Card.Rank.six)    { result = R.id.diamonds06six; }
                 if (card.rank == Card.Rank.seven)  { result = R.id.diamonds07seven; }
                 if (card.rank == Card.Rank.eight)  { result = R.id.diamonds08eight; }
                 if (card.rank == Card.Rank.nine)   { result = R.id.diamonds09nine; }
                 if (card.rank == Card.Rank.ten)    { result = R.id.diamonds10ten; }
                 if (card.rank == Card.Rank.jack)   { result = R.id.diamonds11jack; }
                 if (card.rank == Card.Rank.queen)  { result = R.id.diamonds12queen; }
                 if (card.rank == Card.Rank.king)   { result = R.id.diamonds13king; }
             }
             if (card.suit == Card.Suit.hearts) {
                 if (card.rank == Card.Rank.ace)    { result = R.id.hearts01ace; }
                 if (card.rank == Card.Rank.deuce)  { result = R.id.hearts02deuce; }
                 if (card.rank == Card.Rank.three)  { result = R.id.hearts03three; }
                 if (card.rank == Card.Rank.four)   { result = R.id.hearts04four; }
                 if (card.rank == Card.Rank.five)   { result = R.id.hearts05five; }
                 if (card.rank == Card.Rank.six)    { result = R.id.hearts06six; }
                 if (card.rank == Card.Rank.seven)  { result = R.id.hearts07seven; }
                 if (card.rank == Card.Rank.eight)  { result = R.id.hearts08eight; }
                 if (card.rank == Card.Rank.nine)   { result = R.id.hearts09nine; }
                 if (card.rank == Card.Rank.ten)    { result = R.id.hearts10ten; }
                 if (card.rank == Card.Rank.jack)   { result = R.id.hearts11jack; }
                 if (card.rank == Card.Rank.queen)  { result = R.id.hearts12queen; }
                 if (card.rank == Card.Rank.king)   { result = R.id.hearts13king; }
             }
             if (card.suit == Card.Suit.spades) {
                 if (card.rank == Card.Rank.ace)    { result = R.id.spades01ace; }
                 if (card.rank == Card.Rank.deuce)  { result = R.id.spades02deuce; }
                 if (card.rank == Card.Rank.three)  { result = R.id.spades03three; }
                 if (card.rank == Card.Rank.four)   { result = R.id.spades04four; }
                 if (card.rank == Card.Rank.five)   { result = R.id.spades05five; }
                 if (card.rank == Card.Rank.six)    { result = R.id.spades06six; }
                 if (card.rank == Card.Rank.seven)  { result = R.id.spades07seven; }
                 if (card.rank == Card.Rank.eight)  { result = R.id.spades08eight; }
                 if (card.rank == Card.Rank.nine)   { result = R.id.spades09nine; }
                 if (card.rank == Card.Rank.ten)    { result = R.id.spades10ten; }
                 if (card.rank == Card.Rank.jack)   { result = R.id.spades11jack; }
                 if (card.rank == Card.Rank.queen)  { result = R.id.spades12queen; }
                 if (card.rank == Card.Rank.king)   { result = R.id.spades13king; }
             }
      return result;
  }

  /**
   * Returns the first dialog view with that id, trying clubs, then diamonds, hearts and spades,
   * and null if no dialog has it.
   */
  protected Button findButton(int buttonId) {
		Button b = (Button)dialogRankClubs.findViewById(buttonId);
		if (b==null) {
			b = (Button)dialogRankDiamonds.findViewById(buttonId);
			if (b==null) {
				b = (Button)dialogRankHearts.findViewById(buttonId);
				if (b==null) {
					b = (Button)dialogRankSpades.findViewById(buttonId);
				}
			}
			
		}
		return b;
	}
  
	/*
	 * DECKEVENTLISTENER
	 */
	@Override
	public void deckAddedEvent(Card c) {
		// A card going back into the deck gets its dialog button enabled and shown so it can be
		// picked again. findButton must find a button here, since its result is used without a
		// null check.
		int buttonId = getButtonId(c);
		
		Button b = findButton(buttonId);
		
		b.setEnabled(true);
		b.setVisibility(View.VISIBLE);

	}

	@Override
	public void deckRemovedEvent(Card c) {
		// A card leaving the deck has its dialog button disabled and hidden, so it cannot be
		// picked a second time while it is out of the deck.
		int buttonId = getButtonId(c);
		Button b = findButton(buttonId);
		b.setEnabled(false);
		b.setVisibility(View.INVISIBLE);
	}

	/**
	 * Writes placeholder text for the no-odds case: gray help text in smartstats and the same
	 * placeholder in each of the four stats fields.
	 */
	private void setDefaultMessages() {
		TextView smartStats = (TextView) activity.findViewById(R.id.smartstats);
		smartStats.setTextColor(Color.GRAY);
		smartStats.setText("Place cards on the table to see the related statistics");
		
		TextView winlosedraw = (TextView) activity.stats.findViewById(R.id.winlosedraw);
		winlosedraw.setText("<Insufficient data>");
		TextView watchout = (TextView) activity.stats.findViewById(R.id.watchout);
		watchout.setText("<Insufficient data>");
		TextView hopefor = (TextView) activity.stats.findViewById(R.id.youwin);
		hopefor.setText("<Insufficient data>");
		TextView have = (TextView) activity.stats.findViewById(R.id.youcanmake);
		have.setText("<Insufficient data>");

	}
	/**
	 * Fills the same five views as setDefaultMessages, but with text saying flop, turn and river
	 * statistics need the full version.
	 */
	private void setUnregisteredMessages() {
		TextView smartStats = (TextView) activity.findViewById(R.id.smartstats);
		smartStats.setTextColor(Color.GRAY);
		smartStats.setText("Statistics at flop, turn and river are only available in the full version");
		
		String register = "Register to view these statistics";
		
		TextView winlosedraw = (TextView) activity.stats.findViewById(R.id.winlosedraw);
		winlosedraw.setText(register);
		TextView watchout = (TextView) activity.stats.findViewById(R.id.watchout);
		watchout.setText(register);
		TextView hopefor = (TextView) activity.stats.findViewById(R.id.youwin);
		hopefor.setText(register);
		TextView have = (TextView) activity.stats.findViewById(R.id.youcanmake);
		have.setText(register);
		

	}
	
	/*
	 * ODDSPROVIDERLISTENER
	 */
	@Override
	public void oddsChangedEvent(List<Odd> odds) {
		// An empty list, such as the one checkAndReset publishes on reset, shows the placeholders.
		if (odds.size() == 0) {
			setDefaultMessages();
		} else if (!Config.fullVersion && hole.isFull() && (!flop.isEmpty() || !turn.isEmpty() || !river.isEmpty())) {
			setUnregisteredMessages();
		} else {
			// statistics and winners
			String menace1;
			String menace2;
			String menace3;
			double menace1Odds;
			double menace2Odds;
			double menace3Odds;
			String hope1;
			String hope2;
			String hope3;
			double hope1Odds;
			String have1;
			String have2;
			String have3;
			double hope2Odds;
			double hope3Odds;
			double have1Odds;
			double have2Odds;
			double have3Odds;

			// All values start at empty text and 0, so any label missing from the list appears as
			// " (0%)" in the output.
			double vs1Win = 0;
			double vs1Draw = 0;

			menace1 = "";
			menace1Odds = 0;
			menace2 = "";
			menace2Odds = 0;
			menace3 = "";
			menace3Odds = 0;
			hope1 = "";
			hope1Odds = 0;
			hope2 = "";
			hope2Odds = 0;
			hope3 = "";
			hope3Odds = 0;
			have1 = "";
			have1Odds = 0;
			have2 = "";
			have2Odds = 0;
			have3 = "";
			have3Odds = 0;

			// Each label fills one name and value pair; a repeated label keeps its last value and
			// unknown labels are ignored.
			for (Odd o : odds) {
				// statistics
				if (o.label == "vs1Win") {
					vs1Win = o.odd;
				}
				if (o.label == "vs1Draw") {
					vs1Draw = o.odd;
				}
				if (o.label == "menace1") {
					menace1 = o.combination;
					menace1Odds = o.odd;
				}
				if (o.label == "menace2") {
					menace2 = o.combination;
					menace2Odds = o.odd;
				}
				if (o.label == "menace3") {
					menace3 = o.combination;
					menace3Odds = o.odd;
				}
				if (o.label == "hope1") {
					hope1 = o.combination;
					hope1Odds = o.odd;
				}
				if (o.label == "hope2") {
					hope2 = o.combination;
					hope2Odds = o.odd;
				}
				if (o.label == "hope3") {
					hope3 = o.combination;
					hope3Odds = o.odd;
				}
				if (o.label == "have1") {
					have1 = o.combination;
					have1Odds = o.odd;
				}
				if (o.label == "have2") {
					have2 = o.combination;
					have2Odds = o.odd;
				}
				if (o.label == "have3") {
					have3 = o.combination;
					have3Odds = o.odd;
				}
			}
			// Values are printed straight after a cast to int and followed by %, so they are
			// expected on a 0 to 100 scale and are truncated, not rounded. A value below 10 gets a
			// leading space for alignment, e.g. vs1Win 7.8 shows as "Win:  7%". The compact view
			// lists only the first two menaces.
			String stats = "Win: "
					+ ((int) vs1Win >= 10 ? "" : " ")
					+ (int) vs1Win
					+ "% Draw: "
					+ ((int) vs1Draw >= 10 ? "" : " ")
					+ (int) vs1Draw
					+ "% \nWatch out for: \n"
					+ menace1
					+ " ("
					+ (int) menace1Odds
					+ "%)\n"
					+ menace2
					+ " ("
					+ (int) menace2Odds
					+ "%)";
			TextView smartStats = (TextView) activity.findViewById(R.id.smartstats);
			smartStats.setText(stats);
			// Replaces the gray color that the message helpers set, so real statistics stand out
			// from placeholder text.
			smartStats.setTextColor(Calculator.textColor);
    		
			TextView winlosedraw = (TextView) activity.stats.findViewById(R.id.winlosedraw);
			// Total is truncated after adding, so it can differ from the shown parts, e.g. win
			// 45.6 and draw 3.7 show as 45 and 3 but the total shows as 49.
			winlosedraw.setText("Win: " + ((int) vs1Win >= 10 ? "" : " ") + (int) (vs1Win) + "% " + "Draw: " + ((int) vs1Draw >= 10 ? "" : " ") + (int) (vs1Draw) + "% " + "Total: " + ((int) (vs1Win + vs1Draw) >= 10 ? "" : " ") + (int) (vs1Win + vs1Draw) + "%");
			
			TextView watchout = (TextView) activity.stats.findViewById(R.id.watchout);
			// The full stats view lists all three entries for menaces, hopes and current hands,
			// one per line as name and percentage.
			watchout.setText(menace1 + " ("+ (int) menace1Odds + "%)\n" + menace2 + " (" + (int) menace2Odds + "%)\n" + menace3 + " (" + (int) menace3Odds  +"%)");
			
			TextView hopefor = (TextView) activity.stats.findViewById(R.id.youwin);
			hopefor.setText(hope1 + " ("+ (int) hope1Odds + "%)\n" + hope2 + " ("+ (int) hope2Odds + "%)\n" + hope3 + " ("+ (int) hope3Odds + "%)");
			
			TextView have = (TextView) activity.stats.findViewById(R.id.youcanmake);
			have.setText(have1 + " ("+ (int) have1Odds + "%)\n" + have2 + " ("+ (int) have2Odds + "%)\n" + have3 + " ("+ (int) have3Odds + "%)");

		}
	}

	/**
	 * Unlike the text built above, this takes a 0 to 1 fraction and rounds it to two decimals of a
	 * percent, dropping a trailing .0. Example: 0.125 gives Math.round(1250.0) / 100.0 = 12.5, so
	 * "12.5%", and 0.5 gives 50.0, so "50%". The value -1 yields "n/a".
	 */
	private  String format(double odd) {
		if (odd == -1) {
			return "n/a";
		} else {
			double d = Math.round(10000 * odd) / 100.0;
			String s;
			if (d == (int) d) {
				s = "" + (int) d;
			} else {
				s = "" + d;
			}
			return s + "%";
		}
	}
	/*
	 * PLAYERSLISTENER
	 */
	@Override
	public void playersChangedEvent() {
		// A change in players affects the simulator input, since checkAndReset passes the current
		// player list, so the odds are restarted or reset the same way as after a card change.
		checkAndReset();
	}
}
