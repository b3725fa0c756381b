/*
 * Saves the current level through DataHandler.save, writes the level name and file into the work
 * window title, and refreshes all actions. It is enabled only while a frame is open and Level
 * reports unsaved changes.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import javax.swing.JFileChooser;

import org.ba.stuttgart.bombmap.data.DataHandler;
import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

public class SaveAction extends AbstractActionContainer {

	private JFileChooser chooser = new JFileChooser();

	private int chooserReturn;

	public SaveAction() {
		super("speichern");
	}

	public void actionPerformed(ActionEvent e) {
		DataHandler.save();
		// The title is set whatever save returned.
		Gui.getInstance().getWorkWindow().setTitle(Level.getName() + " (" + Level.getFile() + ")");
		updateAllStatus();
	}

	public boolean isActionEnabled() {
		if (Gui.getInstance().isIntFrameActive() && (Level.isSaved() == false))
		{
			return true;
		}
		else {
			return false;
		}
	}
}
