/*
 * Toggles Level's player mode between 0 and 1. Switching on opens a PlayerSelection window on the
 * main frame, which ChangePlayerColorAction reaches through getSelectionWindow. Switching off
 * disposes that window and clears the reference. Either way it refreshes all actions, which keeps
 * the build mode actions disabled while player mode is 1, and repaints the level view.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;
import org.ba.stuttgart.bombmap.gui.PlayerSelection;

public class ShowPlayerAction extends AbstractActionContainer {

	PlayerSelection myPlayerSelection = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ba.stuttgart.bombmap.actions.AbstractActionContainer#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {

		// Any player mode other than 0 is treated as on and switched off.
		if (Level.getPlayerMode() == 0) {
			Level.setPlayerMode(1);
			myPlayerSelection = new PlayerSelection(Gui.getInstance().getMainFrame());
			Gui.getInstance().setStatusText("Jetzt Spieler Wählen und Positionieren!");
		}
		else {
			Level.setPlayerMode(0);
			myPlayerSelection.dispose();
			myPlayerSelection = null;
			Gui.getInstance().setStatusText("Bereit...");
		}
		updateAllStatus();
		Gui.getInstance().IntFrameRepaint();
	}

	public ShowPlayerAction() {
		super("Show Player");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ba.stuttgart.bombmap.actions.AbstractActionContainer#isActionEnabled()
	 */
	public boolean isActionEnabled() {
		if (!Gui.getInstance().isIntFrameActive()) {
			return false;
		}
		else {
			return true;
		}
	}
	/**
	 * Returns null while player mode is off.
	 */
	public PlayerSelection getSelectionWindow() {
		return myPlayerSelection;
	}

}
