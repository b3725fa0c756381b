/*
 * Loads a level through DataHandler.load and shows it in the internal frame. It is enabled only
 * while no frame is open.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.ba.stuttgart.bombmap.data.DataHandler;
import org.ba.stuttgart.bombmap.gui.Gui;

/**
 * Lädt ein MapFile und zeigt es an
 * 
 *  
 */
public class OpenAction extends AbstractActionContainer {

	public OpenAction() {
		super(new String("Öffnen..."));
	}

	public void actionPerformed(ActionEvent e) {
		int value = DataHandler.load();
		// Result 0 opens the frame and result 2 shows an error dialog; any other result does
		// neither. Actions are refreshed in every case.
		if (value == 0) {
			Gui.getInstance().openInternalFrame();
		}
		if (value == 2) {
			JOptionPane.showMessageDialog(null, "Datei nicht vorhanden oder Fehlerhaft!", "Konnte nicht Laden!", JOptionPane.ERROR_MESSAGE);
		}
		updateAllStatus();
	}

	public boolean isActionEnabled() {

		if (Gui.getInstance().isIntFrameActive()) {
			return false;
		}
		else {
			return true;
		}
	}

}
