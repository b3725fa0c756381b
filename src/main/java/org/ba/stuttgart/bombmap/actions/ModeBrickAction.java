/*
 * Switches the editor to build mode 1 and refreshes all actions. The refresh disables this action
 * and re-enables the other build modes.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

public class ModeBrickAction extends AbstractActionContainer {
    public ModeBrickAction() {
        super("Brick");
    }

    public void actionPerformed(ActionEvent e) {
        Level.setBuildMode(1);
        updateAllStatus();
    }

    public boolean isActionEnabled() {
        // Needs an open level frame, a build mode other than 1 and player mode 0.
        if (Gui.getInstance().isIntFrameActive()
                && Level.getBuildMode() != 1 && Level.getPlayerMode() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
