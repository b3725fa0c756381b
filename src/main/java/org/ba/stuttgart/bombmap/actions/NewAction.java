/*
 * Starts a new level: it resets Level, opens the internal frame and refreshes all actions. It is
 * enabled only while no level frame is open.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

public class NewAction extends AbstractActionContainer {


	public void actionPerformed(ActionEvent e) {
		Level.reset();
		Gui.getInstance().openInternalFrame();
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

	public NewAction() {
		super("Neu");
	}
}
