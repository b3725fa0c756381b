/*
 * Toggles the player team held in Level between 0 and 1. It shows the new team as the team button
 * colour in the player selection window, which ShowPlayerAction creates when player mode is
 * switched on. The action is always enabled.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.Color;
import java.awt.event.ActionEvent;

import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

public class ChangePlayerColorAction extends AbstractActionContainer {

	public ChangePlayerColorAction() {
		super("Team");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ba.stuttgart.bombmap.actions.AbstractActionContainer#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Team 0 becomes 1 with red; any other value becomes 0 with white.
		if (Level.getPlayerTeam() == 0) {
			Level.setPlayerTeam(1);
			Gui.getInstance().getShowPlayerAction().getSelectionWindow().setTeamButton(Color.RED);
		}
		else {
			Level.setPlayerTeam(0);
			Gui.getInstance().getShowPlayerAction().getSelectionWindow().setTeamButton(Color.WHITE);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ba.stuttgart.bombmap.actions.AbstractActionContainer#isActionEnabled()
	 */
	public boolean isActionEnabled() {
		return true;
	}

}
