/*
 * Opens the power-up settings window. It is enabled only while a level frame is open.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import org.ba.stuttgart.bombmap.gui.Gui;
import org.ba.stuttgart.bombmap.gui.PowerUpSettings;

public class PowerUpSettingsAction extends AbstractActionContainer {

	private PowerUpSettings myPowerUpSettings = null;
	
	public PowerUpSettingsAction() {
		super("PowerUp");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ba.stuttgart.bombmap.actions.AbstractActionContainer#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Each call builds a new window, and no owner frame is passed, unlike LevelSettingsAction.
		myPowerUpSettings = new PowerUpSettings();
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
