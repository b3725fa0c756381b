/*
 * Handles selections in a player dropdown of up to ten entries. The chosen "Spieler N" label
 * becomes the active player index in Level. The team button of the Gui selection window is then
 * recoloured from Level.getPlayerTeam(). Only SELECTED events are handled, so the deselect event
 * fired for the previously chosen item does nothing. Labels outside the list change neither the
 * state nor the button.
 */
package org.ba.stuttgart.bombmap.listener;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

public class PlayerComboListener implements ItemListener {
	public void itemStateChanged (ItemEvent e) {
		// Hole dir die Daten vom Dropdown auf die der Benutzer geklickt hat.
		// und überprüfe welcher Spieler ausgewählt wurde
		boolean allow = false;
		// nur auf das Auswählen eines Eintrags reagieren
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// überprüfe welcher Spieler ausgewählt wurde, und setze
			// dessen Index als aktiven Spieler
			if (e.getItem().equals("Spieler 1")) {
				// Indices are zero-based: "Spieler 1" is 0 and "Spieler 10" is 9.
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
			if (e.getItem().equals("Spieler 9")) {
				Level.setAktivPlayer(8);
				allow = true;
			} // end if
			// Matching uses equals on the whole label, so "Spieler 10" never also hits the
			// "Spieler 1" branch.
			if (e.getItem().equals("Spieler 10")) {
				Level.setAktivPlayer(9);
				allow = true;
			} // end if
			
			
			// aktualisiere teambutten
			if(allow) {
				// The colour is chosen only after the index update; team 0 gives white, every
				// other value red.
				if(Level.getPlayerTeam()==0)	
					Gui.getInstance().getShowPlayerAction().getSelectionWindow().setTeamButton(Color.WHITE);
				else
					Gui.getInstance().getShowPlayerAction().getSelectionWindow().setTeamButton(Color.RED);
				 allow = false;
			} // end if
			
		} // end if
	} // end itemStateChanged
	

} // end ItemListener
