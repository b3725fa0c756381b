/*
 * Turns a selection in the player dropdown into the active player held by Level, then recolours
 * the team button of the selection window reached through the Gui singleton. Only SELECTED events
 * act, so the deselect event that the same change also fires is ignored. An item other than
 * "Spieler 1" to "Spieler 8" leaves both the active player and the button unchanged.
 */
package org.ba.stuttgart.bombmap.listener;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

public class PlayerComboItemListener implements ItemListener {
	public void itemStateChanged (ItemEvent e) {
		// Hole dir die Daten vom Dropdown auf die der Benutzer geklickt hat.
		// und überprüfe welcher Spieler ausgewählt wurde
		boolean allow = false;
		// nur auf das Auswählen eines Eintrags reagieren
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Update aktiven Player
			if (e.getItem().equals("Spieler 1")) {
				// Each label maps to its number minus one, for example "Spieler 3" sets index 2.
				Level.setAktivPlayer(0);
				allow = true;
			} // end if
			if (e.getItem().equals("Spieler 2")) {
				Level.setAktivPlayer(1);
				allow = true;
			} // end if
			if (e.getItem().equals("Spieler 3")) {
				Level.setAktivPlayer(2);
				allow = true;
			} // end if
			if (e.getItem().equals("Spieler 4")) {
				Level.setAktivPlayer(3);
				allow = true;
			} // end if
			if (e.getItem().equals("Spieler 5")) {
				Level.setAktivPlayer(4);
				allow = true;
			} // end if
			if (e.getItem().equals("Spieler 6")) {
				Level.setAktivPlayer(5);
				allow = true;
			} // end if
			if (e.getItem().equals("Spieler 7")) {
				Level.setAktivPlayer(6);
				allow = true;
			} // end if
			if (e.getItem().equals("Spieler 8")) {
				Level.setAktivPlayer(7);
				allow = true;
			} // end if
			
			// Prints the current index even when no label matched.
			System.out.println("H\u00e4 " + Level.getAktivPlayer());
			
			// aktualisiere teambutten
			if(allow) {
				// Runs only after setAktivPlayer has been called; team 0 shows a white button, any
				// other team value shows red.
				if(Level.getPlayerTeam()==0)	
					Gui.getInstance().getShowPlayerAction().getSelectionWindow().setTeamButton(Color.WHITE);
				else
					Gui.getInstance().getShowPlayerAction().getSelectionWindow().setTeamButton(Color.RED);
				 allow = false;
			} // end if
			
		} // end if
	} // end itemStateChanged
	

} // end ItemListener
