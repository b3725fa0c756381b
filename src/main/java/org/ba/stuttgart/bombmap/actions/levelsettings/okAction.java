/*
 * Applies the level settings dialog when its Ok button fires. The entered name, slider density and
 * version are copied into the static Level state, the dialog is closed, and the work window title
 * is rebuilt.
 */
package org.ba.stuttgart.bombmap.actions.levelsettings;

import java.awt.event.ActionEvent;

import org.ba.stuttgart.bombmap.actions.AbstractActionContainer;
import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.gui.Gui;
import org.ba.stuttgart.bombmap.gui.LevelSettings;

public class okAction extends AbstractActionContainer{
	private LevelSettings mySettingsDialog=null;
	
	public okAction(LevelSettings settingsDialog){
		super("Ok");
		mySettingsDialog=settingsDialog;
	}
	public boolean isActionEnabled()
	{
		return true;
	}
	public void actionPerformed(ActionEvent e)
	{
		AbstractActionContainer.updateAllStatus();
		// Each Level setter clears the saved flag, so confirming the dialog marks the level as
		// unsaved even if no value changed.
		Level.setName(mySettingsDialog.getLevelName());
		Level.setDensity(mySettingsDialog.getSliderValue());
		Level.setVersion(mySettingsDialog.getLevelVersion());
		mySettingsDialog.dispose();
		// The title is the name followed by the file in brackets; with no file chosen yet, string
		// concatenation shows it as "Unbenannt (null)".
		Gui.getInstance().getWorkWindow().setTitle(Level.getName()+" ("+Level.getFile()+")");
		// This refresh runs again because the one at the start ran before Level was modified.
		AbstractActionContainer.updateAllStatus();
	}
}
