/*
 * Ends the program with System.exit, first offering to save when a level frame is open and
 * unsaved. It extends AbstractAction directly, so it is not in the action registry and
 * updateAllStatus never refreshes it.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.ba.stuttgart.bombmap.data.DataHandler;
import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

/**
 * Programm beenden
 * 
 *  
 */
public class ExitAction extends AbstractAction {

    private int saveAsw;

    public void actionPerformed(ActionEvent e) {
        if (!Level.isSaved()&&Gui.getInstance().isIntFrameActive()) {
            saveAsw = JOptionPane.showConfirmDialog(null,
                    "Wollen Sie speichern?", "Achtung!",
                    JOptionPane.YES_NO_OPTION);
            // Yes (0) exits only if the save returns 0; otherwise the program keeps running.
            if (saveAsw == JOptionPane.YES_OPTION) {
                if (DataHandler.save() == 0) {
                    System.exit(0);
                }
            } else {
                System.exit(0);
            }
        } else {
            System.exit(0);
        }
    }

    public ExitAction() {
        super("Beenden");
    }
}
