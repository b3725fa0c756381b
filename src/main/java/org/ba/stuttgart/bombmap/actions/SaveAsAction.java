/*
 * Saves the level through DataHandler.saveAs, then updates the work window title and refreshes all
 * actions. Unlike SaveAction, it is enabled whenever a level frame is open, saved or not.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import javax.swing.JFileChooser;

import org.ba.stuttgart.bombmap.data.DataHandler;
import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

public class SaveAsAction extends AbstractActionContainer {
	
	private JFileChooser chooser = new JFileChooser();

	private int chooserReturn;

	public SaveAsAction() {
		super("speichern unter...");
	}

	public void actionPerformed(ActionEvent e) {

		DataHandler.saveAs();
		// The title shows whatever file Level holds after saveAs, whatever saveAs returned.
		Gui.getInstance().getWorkWindow().setTitle(Level.getName() + " (" + Level.getFile() + ")");
		updateAllStatus();
	}

	public boolean isActionEnabled() {
		if (Gui.getInstance().isIntFrameActive()) {

			return true;
		}
		else {
			return false;
		}
	}

}
