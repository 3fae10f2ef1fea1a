/*
 * Builds the card-entry screen: seven card buttons, buttons that clear the board, an
 * opponent-count spinner, and a menu with help and registration. One Deck, the four card sets, an
 * OddsSimulator and the static Calculator are wired to a single CardSetController, which listens
 * to all of them and to the Players singleton. Each card button gets a SelectSeedListener holding
 * its card set, its slot number and the suit dialog. A suit button hides that dialog and opens the
 * rank dialog for its suit, and every rank button reports to one shared SelectCardListener. The
 * calculator thread is stopped and waited for before state is saved and before a new instance
 * builds its own objects.
 */
package texas.poker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import texas.poker.odds.Calculator;
import texas.poker.odds.OddsProvider;
import texas.poker.odds.OddsSimulator;

/**
 * Every dialog and model object is kept in a field so the listeners made in onCreate and the later
 * lifecycle callbacks work on the same instances.
 */
public class TexasCalc extends Activity {
	
	/**
	 * Set from getBaseContext during onCreate and null before that.
	 */
	public Context context;

	/**
	 * Spinner entries map to player counts by adding one: the first entry (id 0) sets 1 player and
	 * the third (id 2) sets 3. Restoring the spinner uses the reverse, selection = players - 1.
	 */
	private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(
				AdapterView<?> parent, View view, int position, long id) {
			Players.getInstance().setPlayers((int)id + 1);
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	};
	
	/**
	 * Slot numbers used by setCard and changeCard throughout: hole holds 1 and 2, flop 3 to 5,
	 * turn 6, river 7.
	 */
	private CardSet hole, flop, turn, river;
	private View chooseClubsView, chooseDiamondsView;
	private SelectSeedListener selectSeedListener;
	private Dialog dialogSeed, dialogRankClubs, dialogRankDiamonds, dialogRankHearts, dialogRankSpades, dialogRank;
	private SelectCardListener selectCardListener;
	private CardSetController cardSetController;
	/**
	 * Shared by the Calculator and the controller, and the controller is also registered as its
	 * listener.
	 */
	private OddsProvider oddsProvider;
	private Spinner opponentsSpinner;
	private Deck deck;
	/**
	 * Opened by tapping the smartstats text view.
	 */
	public Dialog stats;
	private Dialog help, register;
	
	/**
	 * Static, so it outlives a single activity instance. A new onCreate finds the previous
	 * instance's thread here and stops it before replacing it.
	 */
	public static Calculator calculator;
	
    @Override 
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

		if (hole == null) {
			// initialize only once; stop the calculator thread left over from a previous instance first

			if (calculator != null) {	// kill old threads of previous activity
				// Polls isAlive every 100 ms and raises stop again on each pass. This blocks the
				// UI thread until the old calculator thread has ended.
				calculator.stop = true;
				while (calculator.isAlive()) {
					calculator.stop = true;
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			// forget the controller of a previous activity, so that it no longer reacts to players
			Players.getInstance().clearListeners();
			
			// restore the registration key
			SharedPreferences mPrefs = getSharedPreferences("TexasCalc", MODE_PRIVATE);
			// When no key is stored, the default string is handed to validateRegKey like any
			// stored value. The boolean it returns is not used here.
			String regKey = mPrefs.getString("regKey", "0");
			Config.validateRegKey(regKey, this);
			
			context = getBaseContext();
			
			setContentView(R.layout.main);

			Button flop1Button =  (Button)findViewById(R.id.flop1);
			Button flop2Button =  (Button)findViewById(R.id.flop2);
			Button flop3Button =  (Button)findViewById(R.id.flop3);
			Button turnButton =  (Button)findViewById(R.id.turn);
			Button riverButton =  (Button)findViewById(R.id.river);
			Button hole1Button = (Button) findViewById(R.id.hole1);
			Button hole2Button =  (Button)findViewById(R.id.hole2);
		
			// Each of the four suit buttons below hides this dialog and shows the rank dialog for
			// its suit. The rank dialogs are only created further down, which works because clicks
			// can only arrive after onCreate has finished.
			dialogSeed = new Dialog(TexasCalc.this); 
			dialogSeed.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogSeed.setContentView(R.layout.chooseseed);
			dialogSeed.setCancelable(true);
			dialogSeed.setCanceledOnTouchOutside(true);
			
			Button seedClubs = (Button) (dialogSeed.findViewById(R.id.seedclubs));
			seedClubs.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialogSeed.hide();
					dialogRankClubs.show();
				}
			});
			
			Button seedDiamonds = (Button) (dialogSeed.findViewById(R.id.seeddiamonds));
			seedDiamonds.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialogSeed.hide();
					dialogRankDiamonds.show();
				}
			});
			
			Button seedHearts = (Button) (dialogSeed.findViewById(R.id.seedhearts));
			seedHearts.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialogSeed.hide();
					dialogRankHearts.show();
				}
			});
		
			Button seedSpades = (Button) (dialogSeed.findViewById(R.id.seedspades));
			seedSpades.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialogSeed.hide();
					dialogRankSpades.show();
				}
			});

			// controls for rank & suit selection
	        dialogRankClubs = new Dialog(TexasCalc.this); 
	        dialogRankClubs.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialogRankClubs.setContentView(R.layout.chooseclubs);
	        dialogRankClubs.setCancelable(true);
	        dialogRankClubs.setCanceledOnTouchOutside(true);
		
	        dialogRankDiamonds = new Dialog(TexasCalc.this); 
	        dialogRankDiamonds.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialogRankDiamonds.setContentView(R.layout.choosediamonds);
	        dialogRankDiamonds.setCancelable(true);
	        dialogRankDiamonds.setCanceledOnTouchOutside(true);
		
	        dialogRankHearts = new Dialog(TexasCalc.this); 
	        dialogRankHearts.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialogRankHearts.setContentView(R.layout.choosehearts);
	        dialogRankHearts.setCancelable(true);
	        dialogRankHearts.setCanceledOnTouchOutside(true);
		
	        dialogRankSpades = new Dialog(TexasCalc.this); 
	        dialogRankSpades.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialogRankSpades.setContentView(R.layout.choosespades);
	        dialogRankSpades.setCancelable(true);
	        dialogRankSpades.setCanceledOnTouchOutside(true);
	        
	        // All popups share the same setup: no title bar, and they close on back or on a touch
	        // outside.
	        stats = new Dialog(TexasCalc.this); 
	        stats.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        stats.setContentView(R.layout.stats);
	        stats.setCancelable(true);
	        stats.setCanceledOnTouchOutside(true);
	        
	        help = new Dialog(TexasCalc.this); 
	        help.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        help.setContentView(R.layout.help);
	        help.setCancelable(true);
	        help.setCanceledOnTouchOutside(true);

			register = new Dialog(TexasCalc.this); 
			register.requestWindowFeature(Window.FEATURE_NO_TITLE);
			register.setContentView(R.layout.register);
			register.setCancelable(true);
			register.setCanceledOnTouchOutside(true);
	        
			// The typed code goes through the same Config call used at startup. On success the
			// register dialog is hidden and the thank-you alert is shown. Otherwise the register
			// dialog stays open behind the error alert.
			Button confirm = (Button) (register.findViewById(R.id.confirm));
			final TextView entercode = (TextView) (register.findViewById(R.id.textentercode));
				
			final AlertDialog thankYou = new AlertDialog.Builder(this)
				.setTitle("Registration code accepted")
				.setMessage("Thank you for registering!")
				.create();
			thankYou.setCancelable(true);
			thankYou.setCanceledOnTouchOutside(true);

			final AlertDialog wrongCode = new AlertDialog.Builder(this)
				.setTitle("Invalid registration code")
				.setMessage("Please enter a valid registration code")
				.create();
			wrongCode.setCancelable(true);
			wrongCode.setCanceledOnTouchOutside(true);
	        
			confirm.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					boolean result = Config.validateRegKey(entercode.getText().toString(), TexasCalc.this);
				
					if (result) {
						register.hide();
						thankYou.show();
					} else
						wrongCode.show();
				} 
			});
			
			// Spinner entries come from R.array.opponents, and their positions are turned into
			// player counts by onItemSelectedListener.
			opponentsSpinner = (Spinner) findViewById(R.id.spinnermain);
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				TexasCalc.this, R.array.opponents, android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			opponentsSpinner.setAdapter(adapter);
			opponentsSpinner.setOnItemSelectedListener(onItemSelectedListener);
		

			// Shows the player count already held by the Players singleton rather than a fixed
			// default.
			opponentsSpinner.setSelection(Players.getInstance().getPlayers() - 1);
		
		
			TextView smartstats = (TextView) findViewById(R.id.smartstats);
			smartstats.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					stats.show();
				}
			});
	
			// All four card sets share this deck. Turn.setCard1 shows the pattern: the previous
			// card is added back and the new one is removed.
			deck = new Deck();
		
			hole = new Hole(deck); 
			flop = new Flop(deck);
			turn = new Turn(deck);  
			river = new River(deck);  

			oddsProvider = new OddsSimulator();
			// Built after oddsProvider so it works on the same provider that the controller
			// listens to.
			calculator = new Calculator(oddsProvider, TexasCalc.this);
			// The controller receives the deck, every card set, the provider and the four rank
			// dialogs, and it is registered below as the listener of each.
			cardSetController = new CardSetController(TexasCalc.this, deck, hole, flop, turn, river,
				oddsProvider, 
				dialogRankClubs, dialogRankDiamonds, dialogRankHearts, dialogRankSpades);
	
			// register the controller for change notifications
			hole.addListener(cardSetController); 
			flop.addListener(cardSetController); 
			turn.addListener(cardSetController); 
			river.addListener(cardSetController); 
			deck.addListener(cardSetController); 
			oddsProvider.addListener(cardSetController); 
			// Players is a singleton, so its listener list outlives this activity. That is why
			// onCreate clears it before this controller is added.
			Players.getInstance().addListener(cardSetController);
	
	// ------------- cards -----------------

			selectCardListener = new SelectCardListener(cardSetController,
				dialogRankClubs, dialogRankDiamonds, dialogRankHearts, dialogRankSpades);
		
			// Each listener binds one slot number, 1 to 7, to the card set that owns that slot.
			// The buttons below take them one to one in the same order.
			SelectSeedListener selectSeedListener1 = new SelectSeedListener(selectCardListener, hole, 1, dialogSeed);
			SelectSeedListener selectSeedListener2 = new SelectSeedListener(selectCardListener, hole, 2, dialogSeed);
			SelectSeedListener selectSeedListener3 = new SelectSeedListener(selectCardListener, flop, 3, dialogSeed);
			SelectSeedListener selectSeedListener4 = new SelectSeedListener(selectCardListener, flop, 4, dialogSeed);
			SelectSeedListener selectSeedListener5 = new SelectSeedListener(selectCardListener, flop, 5, dialogSeed);
			SelectSeedListener selectSeedListener6 = new SelectSeedListener(selectCardListener, turn, 6, dialogSeed);
			SelectSeedListener selectSeedListener7 = new SelectSeedListener(selectCardListener, river, 7, dialogSeed);
	
			hole1Button.setOnClickListener(selectSeedListener1);
			hole2Button.setOnClickListener(selectSeedListener2);
			flop1Button.setOnClickListener(selectSeedListener3);
			flop2Button.setOnClickListener(selectSeedListener4);
			flop3Button.setOnClickListener(selectSeedListener5);
			turnButton.setOnClickListener(selectSeedListener6);
			riverButton.setOnClickListener(selectSeedListener7);
	
			// Passes each board slot, 3 to 7, with its card set to changeCard, along with the
			// pressed button. Hole slots 1 and 2 are not touched.
			Button clearTable = (Button) findViewById(R.id.cleartable);
			clearTable.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					cardSetController.changeCard(flop, 3,(Button)v);
					cardSetController.changeCard(flop, 4,(Button)v);
					cardSetController.changeCard(flop, 5,(Button)v);
					cardSetController.changeCard(turn, 6,(Button)v);
					cardSetController.changeCard(river, 7,(Button)v);
				}
			});
		
			// Same call as clear table, limited to slot 6.
			Button clearTurn = (Button) findViewById(R.id.clearturn);
			clearTurn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					cardSetController.changeCard(turn, 6,(Button)v);
				}
			});
			
			// Same call as clear table, limited to slot 7.
			Button clearRiver = (Button) findViewById(R.id.clearriver);
			clearRiver.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					cardSetController.changeCard(river, 7,(Button)v);
				}
			});
	
			// Must come after selectCardListener and the four rank dialogs exist, since it looks
			// up buttons inside those dialogs and attaches that listener to them.
			setRankButtonListeners();	// ranks 
		}
	}

	
	/**
	 * Attaches the single selectCardListener to all 52 rank buttons, 13 in each of the four suit
	 * dialogs. It relies on each dialog's layout having been set in onCreate, otherwise
	 * findViewById returns nothing to attach to.
	 */
	private void setRankButtonListeners() {
	
		// clubs
		Button clubs01ace = (Button) (dialogRankClubs.findViewById(R.id.clubs01ace));
		clubs01ace.setOnClickListener(selectCardListener);
 	
		Button clubs02deuce = (Button) (dialogRankClubs.findViewById(R.id.clubs02deuce));
		clubs02deuce.setOnClickListener(selectCardListener);
	
		Button clubs03three = (Button) (dialogRankClubs.findViewById(R.id.clubs03three));
		clubs03three.setOnClickListener(selectCardListener);
	
		Button clubs04four = (Button) (dialogRankClubs.findViewById(R.id.clubs04four));
		clubs04four.setOnClickListener(selectCardListener);
	
		Button clubs05five = (Button) (dialogRankClubs.findViewById(R.id.clubs05five));
		clubs05five.setOnClickListener(selectCardListener);
	
		Button clubs06six = (Button) (dialogRankClubs.findViewById(R.id.clubs06six));
		clubs06six.setOnClickListener(selectCardListener);
	
		Button clubs07seven = (Button) (dialogRankClubs.findViewById(R.id.clubs07seven));
		clubs07seven.setOnClickListener(selectCardListener);
	
		Button clubs08eight = (Button) (dialogRankClubs.findViewById(R.id.clubs08eight));
		clubs08eight.setOnClickListener(selectCardListener);
	
		Button clubs09nine = (Button) (dialogRankClubs.findViewById(R.id.clubs09nine));
		clubs09nine.setOnClickListener(selectCardListener);
	
		Button clubs10ten = (Button) (dialogRankClubs.findViewById(R.id.clubs10ten));
		clubs10ten.setOnClickListener(selectCardListener);
	
		Button clubs11jack = (Button) (dialogRankClubs.findViewById(R.id.clubs11jack));
		clubs11jack.setOnClickListener(selectCardListener);
	
		Button clubs12queen = (Button) (dialogRankClubs.findViewById(R.id.clubs12queen));
		clubs12queen.setOnClickListener(selectCardListener);
	
		Button clubs13king = (Button) (dialogRankClubs.findViewById(R.id.clubs13king));
		clubs13king.setOnClickListener(selectCardListener);
	
		// diamonds
		Button diamonds01ace = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds01ace));
		diamonds01ace.setOnClickListener(selectCardListener);
	
		Button diamonds02deuce = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds02deuce));
		diamonds02deuce.setOnClickListener(selectCardListener);
	
		Button diamonds03three = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds03three));
		diamonds03three.setOnClickListener(selectCardListener);
	
		Button diamonds04four = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds04four));
		diamonds04four.setOnClickListener(selectCardListener);
	
		Button diamonds05five = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds05five));
		diamonds05five.setOnClickListener(selectCardListener);
	
		Button diamonds06six = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds06six));
		diamonds06six.setOnClickListener(selectCardListener);
	
		Button diamonds07seven = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds07seven));
		diamonds07seven.setOnClickListener(selectCardListener);
	
		Button diamonds08eight = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds08eight));
		diamonds08eight.setOnClickListener(selectCardListener);
	
		Button diamonds09nine = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds09nine));
		diamonds09nine.setOnClickListener(selectCardListener);
	
		Button diamonds10ten = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds10ten));
		diamonds10ten.setOnClickListener(selectCardListener);
	
		Button diamonds11jack = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds11jack));
		diamonds11jack.setOnClickListener(selectCardListener);
	
		Button diamonds12queen = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds12queen));
		diamonds12queen.setOnClickListener(selectCardListener);
	
		Button diamonds13king = (Button) (dialogRankDiamonds.findViewById(R.id.diamonds13king));
		diamonds13king.setOnClickListener(selectCardListener);
	
		// hearts
	
		Button hearts01ace = (Button) (dialogRankHearts.findViewById(R.id.hearts01ace));
		hearts01ace.setOnClickListener(selectCardListener);
	
		Button hearts02deuce = (Button) (dialogRankHearts.findViewById(R.id.hearts02deuce));
		hearts02deuce.setOnClickListener(selectCardListener);
	
		Button hearts03three = (Button) (dialogRankHearts.findViewById(R.id.hearts03three));
		hearts03three.setOnClickListener(selectCardListener);
	
		Button hearts04four = (Button) (dialogRankHearts.findViewById(R.id.hearts04four));
		hearts04four.setOnClickListener(selectCardListener);
	
		Button hearts05five = (Button) (dialogRankHearts.findViewById(R.id.hearts05five));
		hearts05five.setOnClickListener(selectCardListener);
	
		Button hearts06six = (Button) (dialogRankHearts.findViewById(R.id.hearts06six));
		hearts06six.setOnClickListener(selectCardListener);
	
		Button hearts07seven = (Button) (dialogRankHearts.findViewById(R.id.hearts07seven));
		hearts07seven.setOnClickListener(selectCardListener);
	
		Button hearts08eight = (Button) (dialogRankHearts.findViewById(R.id.hearts08eight));
		hearts08eight.setOnClickListener(selectCardListener);
	
		Button hearts09nine = (Button) (dialogRankHearts.findViewById(R.id.hearts09nine));
		hearts09nine.setOnClickListener(selectCardListener);
	
		Button hearts10ten = (Button) (dialogRankHearts.findViewById(R.id.hearts10ten));
		hearts10ten.setOnClickListener(selectCardListener);
	
		Button hearts11jack = (Button) (dialogRankHearts.findViewById(R.id.hearts11jack));
		hearts11jack.setOnClickListener(selectCardListener);
	
		Button hearts12queen = (Button) (dialogRankHearts.findViewById(R.id.hearts12queen));
		hearts12queen.setOnClickListener(selectCardListener);
	
		Button hearts13king = (Button) (dialogRankHearts.findViewById(R.id.hearts13king));
		hearts13king.setOnClickListener(selectCardListener);
	
		// spades
	
		Button spades01ace = (Button) (dialogRankSpades.findViewById(R.id.spades01ace));
		spades01ace.setOnClickListener(selectCardListener);
	
		Button spades02deuce = (Button) (dialogRankSpades.findViewById(R.id.spades02deuce));
		spades02deuce.setOnClickListener(selectCardListener);
	
		Button spades03three = (Button) (dialogRankSpades.findViewById(R.id.spades03three));
		spades03three.setOnClickListener(selectCardListener);
	
		Button spades04four = (Button) (dialogRankSpades.findViewById(R.id.spades04four));
		spades04four.setOnClickListener(selectCardListener);
	
		Button spades05five = (Button) (dialogRankSpades.findViewById(R.id.spades05five));
		spades05five.setOnClickListener(selectCardListener);
	
		Button spades06six = (Button) (dialogRankSpades.findViewById(R.id.spades06six));
		spades06six.setOnClickListener(selectCardListener);
	
		Button spades07seven = (Button) (dialogRankSpades.findViewById(R.id.spades07seven));
		spades07seven.setOnClickListener(selectCardListener);
	
		Button spades08eight = (Button) (dialogRankSpades.findViewById(R.id.spades08eight));
		spades08eight.setOnClickListener(selectCardListener);
	
		Button spades09nine = (Button) (dialogRankSpades.findViewById(R.id.spades09nine));
		spades09nine.setOnClickListener(selectCardListener);
	
		Button spades10ten = (Button) (dialogRankSpades.findViewById(R.id.spades10ten));
		spades10ten.setOnClickListener(selectCardListener);
	
		Button spades11jack = (Button) (dialogRankSpades.findViewById(R.id.spades11jack));
		spades11jack.setOnClickListener(selectCardListener);
	
		Button spades12queen = (Button) (dialogRankSpades.findViewById(R.id.spades12queen));
		spades12queen.setOnClickListener(selectCardListener);
	
		Button spades13king = (Button) (dialogRankSpades.findViewById(R.id.spades13king));
		spades13king.setOnClickListener(selectCardListener);
	}
	
	
	/**
	 * The card sets drop their listeners first, and then the calculator thread is stopped the same
	 * way as in onCreate. Only after that are the four sets written to the bundle, along with the
	 * spinner's selected item id under "opponents".
	 */
	public void onSaveInstanceState (Bundle savedInstanceState) {
		
		// clear subscribed listeners
		hole.clearListeners();
		flop.clearListeners();
		turn.clearListeners();
		river.clearListeners();
		
		calculator.stop = true;
		while (calculator.isAlive()) {
			calculator.stop = true;
			try {
				Thread.sleep(100);				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		savedInstanceState.putSerializable("hole", hole);
		savedInstanceState.putSerializable("flop", flop);
		savedInstanceState.putSerializable("turn", turn);
		savedInstanceState.putSerializable("river", river);
		savedInstanceState.putInt("opponents", (int)opponentsSpinner.getSelectedItemId());
		
		super.onSaveInstanceState(savedInstanceState);
	}
	

	public void onRestoreInstanceState (Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);							
		
		// The saved sets are not put in place of this instance's sets. Their cards are copied in
		// slot by slot through setCard, so the current deck and listeners take part in each
		// change.
		Hole tmphole = (Hole) (savedInstanceState.getSerializable("hole"));	
		Flop tmpflop = (Flop) (savedInstanceState.getSerializable("flop"));
		Turn tmpturn = (Turn) (savedInstanceState.getSerializable("turn"));
		River tmpriver = (River) (savedInstanceState.getSerializable("river"));
		
		// A missing hole entry means nothing was saved, and the sets keep what onCreate gave them.
		if (tmphole == null)
			return;
		
		hole.setCard(1, tmphole.getCard1());
		hole.setCard(2, tmphole.getCard2());
		flop.setCard(3, tmpflop.getCard1());
		flop.setCard(4, tmpflop.getCard2());
		flop.setCard(5, tmpflop.getCard3());
		turn.setCard(6, tmpturn.getCard1());
		river.setCard(7, tmpriver.getCard1());

		// Reads the count back from Players, not from the "opponents" entry that was saved.
		opponentsSpinner.setSelection(Players.getInstance().getPlayers() - 1);

	}

	/**
	 * Rebuilt each time the menu is prepared. Item 0 (Help) is always added, and item 1 (Register)
	 * only while Config.fullVersion is false.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);	
		menu.clear();
	    menu.add(0, 0, 0, "Help");
	    if (Config.fullVersion == false)
	    	menu.add(0, 1, 1, "Register");

	    return true;
	}
	
	/**
	 * Item ids match those added in onPrepareOptionsMenu. Any other id returns false.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
	    case 0:
	    	help.show();
	    	return true;
	    case 1:
	    	register.show();
	    	return true;
		}
	
	    return false;
	}
}
