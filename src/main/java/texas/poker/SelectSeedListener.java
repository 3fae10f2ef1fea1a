/*
 * Bound to one card slot. A click records that slot in the shared SelectCardListener and then
 * shows the seed dialog, so the later card choice applies to this slot.
 */
package texas.poker;

import android.app.Dialog;
import android.view.View;

public class SelectSeedListener implements View.OnClickListener {

	private CardSetController cardSetController;
	private CardSet cardSet;
	private int index;
	private SelectCardListener scl;
	private Dialog dialogSeed;

	public SelectSeedListener(SelectCardListener scl, CardSet c, int index, Dialog dialogSeed) {
		this.cardSet = c;
		this.index = index;
		this.scl = scl;
		this.dialogSeed = dialogSeed;
	}

	@Override
	public void onClick(View v) {
    	scl.setCardIndex(cardSet, index);
    	dialogSeed.show();
	}
}
