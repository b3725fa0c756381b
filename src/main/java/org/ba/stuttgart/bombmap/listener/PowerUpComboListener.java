/*
 * Checks whether a selected combo entry is one of the listed power-up names and skips the leading
 * prompt entry. The outcome is kept only in a local flag, which is cleared again before the method
 * returns.
 */
package org.ba.stuttgart.bombmap.listener;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class PowerUpComboListener implements ItemListener {
	/**
	 * Index 0 holds the prompt text, and the remaining entries are power-up labels that are
	 * matched by exact equals.
	 */
	String[] powerUps = {"Powerup Wählen","an extra bomb","longer flame length","a disease","the ability to kick bombs","extra speed","the ability to punch bombs","the ability to grab bombs","the spooger","goldflame","a trigger mechanism","jelly (bouncy) bombs","super bad disease","random"};
	
	public void itemStateChanged (ItemEvent e) {
		// Hole dir die Daten vom Dropdown auf die der Benutzer geklickt hat.
		// und überprüfe ob es ein Powerup ist
		boolean allow = false;
		// nur auf das Auswählen eines Eintrags reagieren
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Index 0 ist der Platzhalter "Powerup Wählen" und wird übersprungen
			for (int i = 1; i < powerUps.length; i++) {
				if(e.getItem().equals(powerUps[i]))
					allow = true;
			}
			
			if(allow){
				 allow = false;
			} // end if
			
		} // end if
	} // end itemStateChanged
	

} // end ItemListener
