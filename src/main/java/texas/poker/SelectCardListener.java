/*
 * Remembers which card slot is being edited and passes that slot, together with the clicked
 * Button, to CardSetController.changeCard. setCardIndex must run first, as SelectSeedListener does
 * it; otherwise onClick passes a null set and index 0.
 */
package texas.poker;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

public class SelectCardListener implements View.OnClickListener {
	
	private CardSet cardSet;
	private int index;
	private CardSetController cardSetController;
	private Dialog dialogRankClubs;
	private Dialog dialogRankDiamonds;
	private Dialog dialogRankHearts;
	private Dialog dialogRankSpades;

	public SelectCardListener(CardSetController csc, Dialog dialogRankClubs, Dialog dialogRankDiamonds, Dialog dialogRankHearts, Dialog dialogRankSpades) {
		cardSetController = csc;
		this.dialogRankClubs = dialogRankClubs;
		this.dialogRankDiamonds = dialogRankDiamonds;
		this.dialogRankHearts = dialogRankHearts;
		this.dialogRankSpades = dialogRankSpades;
	}

	public void setCardIndex(CardSet c, int index) {
		this.cardSet = c;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// The cast expects the listener to be attached only to Button views.
		Button b = (Button) v;
		cardSetController.changeCard(cardSet, index, b);
	}
}
