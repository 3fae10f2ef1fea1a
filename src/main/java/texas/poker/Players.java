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

	public void firePlayersChanged() {
		for (CardEventListener cel : cels) {
			cel.playersChangedEvent();
		}
	}

	public void setPlayers(int newPlayers) {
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
