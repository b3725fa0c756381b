/*
 * Turns a click on the level view into a field column and row. In player mode 0 it edits that
 * field; in mode 1 it moves the player there. Success refreshes all actions, a refusal writes an
 * error to the status bar, and every click repaints the view.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;

import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.data.Settings;
import org.ba.stuttgart.bombmap.gui.Gui;

public class MouseAction extends AbstractAction implements MouseListener {

    public void actionPerformed(ActionEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
        // Klickposition in Feldkoordinaten umrechnen (5 Pixel Rand)
        int x = (e.getX() - 5) / Settings.getImageWidth();
        // Example: with an image width of 32, a click at x = 74 gives (74 - 5) / 32 = 2, the third
        // column. Only upper limits are checked, columns 0 to 14 and rows 0 to 10.
        int y = (e.getY() - 5) / Settings.getImageHeight();

        if ((Level.getPlayerMode() == 0) && (x <= 14)
                && (y <= 10)) {
            if (Level.setField(x, y) == false) {
                Gui.getInstance().setStatusText("Fehler: Feld durch Spieler besetzt!");
            }
            else
                AbstractActionContainer.updateAllStatus();
        }
        if ((Level.getPlayerMode() == 1) && (x <= 14)
                && (y <= 10)) {
            if (Level.setPlayerXY(x, y) == false) {
                Gui.getInstance().setStatusText("Fehler: Feld besetzt!");
            }
            else
                AbstractActionContainer.updateAllStatus();
        }
        Gui.getInstance().IntFrameRepaint();
    }
}
