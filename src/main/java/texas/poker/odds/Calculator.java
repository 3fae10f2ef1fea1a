package texas.poker.odds;

import android.app.Activity;
import android.graphics.Color;

import texas.poker.CardSetController;

/**
 * Background thread that keeps running the OddsSimulator.simulate method 
 * until it is stopped.
 *  
 */
public class Calculator extends Thread {

	public static int		textColor		= Color.WHITE;
	public static final int CYCLES			= 1999;

	public Activity			viewOriginator;
	private OddsSimulator	simulator;
	public volatile boolean	stop;
	public boolean			isAlive;

	private CardSetController csc;
	private int cyclesLeft;
	
	public Calculator(OddsProvider simulator, Activity viewOriginator) {
		// Only OddsSimulator instances are accepted; any other OddsProvider fails here with a
		// ClassCastException.
		this.simulator = (OddsSimulator) simulator;
		this.viewOriginator = viewOriginator;
	}

	@Override
	public void run() {
		FireChanges fc = new FireChanges(simulator);

		this.isAlive = true;
		this.stop = false;

		// stop is volatile, so the loop sees it as soon as another thread sets it.
		while (!this.stop) {
			if (this.simulator.cycles != 0) {
				setPriority(Thread.MAX_PRIORITY / 2); // dont hog the CPU
			} else {
				setPriority(Thread.MIN_PRIORITY);
			}

			/*
			 * give other threads a chance every 1000 cycles
			 */
			if (this.simulator.cycles % 1000 == 0) {
				Thread.yield();
			}

			/*
			 * every 30 iterations but not at 0 the UI should 
			 * be updated - FireChanges runs on the UI thread
			 */
			if (this.simulator.cycles != 0 && this.simulator.cycles % 30 == 0) {
				this.viewOriginator.runOnUiThread(fc);
			}
			
			/*
			 * Fade the text color depending on the number of cycles
			 */
			if (this.simulator.cycles == Calculator.CYCLES) {
				textColor = Color.RED;
			}
			if (this.simulator.cycles == 1899) {
				textColor = -1175279;
			}
			if (this.simulator.cycles == 1799) {
				textColor = -1170910;
			}
			if (this.simulator.cycles == 1749) {
				textColor = -2280653;
			}
			if (this.simulator.cycles == 1699) {
				textColor = -3390396;
			}
			if (this.simulator.cycles == 1599) {
				textColor = -4500139;
			}
			if (this.simulator.cycles == 1399) {
				textColor = -5609882;
			}
			if (this.simulator.cycles == 1199) {
				textColor = -6719625;
			}
			if (this.simulator.cycles == 999) {
				textColor = Color.GRAY;
			}

			/*
			 *  Run one simulation step on this thread
			 */
			this.simulator.simulate();
		}

		/*
		 *  The stop flag has ended this Thread
		 */
		this.isAlive = false;
	}

}
