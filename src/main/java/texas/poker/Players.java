/*
 * Keeps one shared player count, which starts at Config.initialOpponents when the class loads.
 * Every setPlayers call notifies listeners through playersChangedEvent, even when the count is
 * unchanged.
 */
package texas.poker;

import java.util.ArrayList;
import java.util.List;

public class Players {
	
	private static Players instance = new Players();
	
	private List<CardEventListener> cels = new ArrayList<CardEventListener>();
	
	private int players = Config.initialOpponents;
	
	public void addListener(CardEventListener cel) {
		cels.add(cel);
	}

	/** Removes all listeners, like {@link CardSet#clearListeners()}. */
	public void clearListeners() {
		cels = new ArrayList<CardEventListener>();
	}

	public void firePlayersChanged() {
		for (CardEventListener cel : cels) {
			cel.playersChangedEvent();
		}
	}

	public void setPlayers(int newPlayers) {
		// There is no range check: any int, including zero or a negative number, is stored and
		// announced.
		players = newPlayers;
		firePlayersChanged();
	}

	public int getPlayers() {
		return players;
	}

	public static Players getInstance() {
		return instance;
	}


}
