/*
 * Switches the editor to build mode 2 and refreshes all actions. The refresh disables this action
 * and re-enables the other build modes.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

public class ModeWallAction extends AbstractActionContainer {

    public ModeWallAction() {
        super("Wall");
    }

    public void actionPerformed(ActionEvent e) {
        Level.setBuildMode(2);
        updateAllStatus();
    }

    public boolean isActionEnabled() {
     
        // Needs an open level frame, a build mode other than 2 and player mode 0.
        if (Gui.getInstance().isIntFrameActive()
                && Level.getBuildMode() != 2&& Level.getPlayerMode() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
