/*
 * Switches the editor to build mode 0 and refreshes all actions. The refresh disables this action
 * and re-enables the other build modes.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

public class ModeGrassAction extends AbstractActionContainer {
    public ModeGrassAction() {
        super("Grass");
    }

    public void actionPerformed(ActionEvent e) {
        Level.setBuildMode(0);
        updateAllStatus();
    }

    public boolean isActionEnabled() {
        // Needs an open level frame, a build mode other than 0 and player mode 0.
        if (Gui.getInstance().isIntFrameActive()
                && Level.getBuildMode() != 0&& Level.getPlayerMode() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
