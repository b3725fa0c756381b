/*
 * Closes the level's internal frame, first offering to save when Level reports unsaved changes. It
 * then clears the level's file and refreshes all actions.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.ba.stuttgart.bombmap.data.DataHandler;
import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;

public class CloseAction extends AbstractActionContainer {

	private int saveAsw;

	public CloseAction() {
		super("Schliessen");
	}

	public void actionPerformed(ActionEvent e) {
		boolean close = false;

		if (!Level.isSaved()) {
			// ask whether to save before closing
			saveAsw = JOptionPane.showConfirmDialog(null, "Wollen Sie speichern?", "Achtung!", JOptionPane.YES_NO_OPTION);
			// 0 is JOptionPane.YES_OPTION. If the save then returns anything other than 0, the
			// frame stays open. Choosing No or closing the dialog closes without saving.
			if (saveAsw == JOptionPane.YES_OPTION) {
				if (DataHandler.save() == 0) {
					close = true;
				}
			}
			else {
				close = true;
			}
		}
		else {
			close = true;
		}

		if (close) {
			Gui.getInstance().closeInternalFrame();
			Level.setFile(null);
			updateAllStatus();
		}
	}

	public boolean isActionEnabled() {
		if (Gui.getInstance().isIntFrameActive()) {
			return true;
		}
		else {
			return false;
		}
	}
}
