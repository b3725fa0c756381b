/*
 * Saves the current Level from the work window and asks for a target file through a shared save
 * dialog when needed. save and saveAs first check that a work window is active and that every
 * start position is placed, then hand the writing to nowSave, which reports the result in the
 * status bar. Both return small int codes: -3 means no window, 0 saved, 1 cancelled or write
 * failed, 2 players still missing.
 */
package org.ba.stuttgart.bombmap.data;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.ba.stuttgart.bombmap.gui.Gui;

public class Closeing {

	
	/**
	 * One chooser serves the whole class, so the dialog reopens in the directory it last showed.
	 */
	private static JFileChooser chooser=new JFileChooser();
	private static int saveAsw=0;
	private static int chooserReturn=0;
	
	/**
	 * @desc try to save the data.
	 * @return <0 no Workwindow
	 * 			0 saved
	 * 		  1 not saved
	 * 		  2 dialog unsavied
	 * */
	public static int save()
	{
		if(Gui.getInstance().isIntFrameActive()){
			// An unchanged level since the last save or load returns 0 without writing the file.
			if(Level.isSaved())return 0;
			//Level kann gespeichert werden:
			if(Level.isSaveAble()){
				//Wenn noch keine Datei zum Speichern angegeben wurde.
				if(Level.getFile()==null){
					chooserReturn=chooser.showSaveDialog(null);
					if(chooserReturn==JFileChooser.APPROVE_OPTION){
						Level.setFile(chooser.getSelectedFile());
						// The chosen file stays in Level, so later save calls write there without
						// opening the dialog again.
						return nowSave();
					}else{
						System.out.println("not Saved");
						return 1;
					}
				}else{
					return nowSave();
				}
			}else{
				//Es müssen erst alle Spieler positioniert werde, bevors dann speichert:
				JOptionPane.showMessageDialog(null, "Es müßen erst alle Spieler Positioniert werden!", "Konnte nicht speichern!", JOptionPane.ERROR_MESSAGE);
				Gui.getInstance().setStatusText("Bitte alle Spieler positionieren!");
				return 2;
			}
		}else{
			return -3;
		}
	}
	/**
	*	@desc try to save the data with a dialog box.
	*	@return <0 no Workwindow
	* 			0 saved
	* 		  1 not saved
	* 		  2 dialog unsavied
	**/
	public static int saveAs()
	{
		// Unlike save, this skips the Level.isSaved check and always asks for a file, so an
		// unchanged level is still written.
		if(Gui.getInstance().isIntFrameActive()){
			//Level kann gespeichert werden:
			if(Level.isSaveAble()){
				chooserReturn=chooser.showSaveDialog(null);
				if(chooserReturn==JFileChooser.APPROVE_OPTION){
					Level.setFile(chooser.getSelectedFile());
					return nowSave();
				}else{
					System.out.println("not Saved");
					return 1;
				}
			}else{
				//Es müssen erst alle Spieler positioniert werde, bevors dann speichert:
				JOptionPane.showMessageDialog(null, "Es müßen erst alle Spieler Positioniert werden!", "Konnte nicht speichern!", JOptionPane.ERROR_MESSAGE);
				Gui.getInstance().setStatusText("Bitte alle Spieler positionieren!");
				return 2;
			}
		}else{
			return -3;
		}
	}
	private static int nowSave()
	{
		// Level.save returns 0 on success and 3 on an IO error; every non-zero value is mapped to
		// 1 here, the same code a cancelled dialog gives.
		if(Level.save()==0){
			Gui.getInstance().setStatusText("gespeichert");
			return 0;
		}else{
			Gui.getInstance().setStatusText("SchreibFehler");
			JOptionPane.showMessageDialog(null, "Konnte datei nicht erzeugen", "Konnte nicht speichern!", JOptionPane.ERROR_MESSAGE);
			return 1;
		}
	}
}
