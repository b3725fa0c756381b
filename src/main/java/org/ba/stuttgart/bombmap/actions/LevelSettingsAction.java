/*
 * Opens the level settings dialog on the main frame. It is enabled only while a level frame is
 * open.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import org.ba.stuttgart.bombmap.gui.Gui;
import org.ba.stuttgart.bombmap.gui.LevelSettings;

public class LevelSettingsAction extends AbstractActionContainer {

	private LevelSettings myLevelSettings = null;
	
	public LevelSettingsAction() {
		super("Level Einstellungen");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ba.stuttgart.bombmap.actions.AbstractActionContainer#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Every invocation builds a new dialog, and the field keeps only the latest one.
		myLevelSettings = new LevelSettings(Gui.getInstance().getMainFrame());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ba.stuttgart.bombmap.actions.AbstractActionContainer#isActionEnabled()
	 */
	public boolean isActionEnabled() {
		if (Gui.getInstance().isIntFrameActive()) {
			return true;
		}
		else {
			return false;
		}
	}
}
