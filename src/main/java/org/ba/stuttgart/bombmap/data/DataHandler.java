/*
 * Moves the current Level between memory and disk through one shared file chooser. save, saveAs
 * and their helper nowSave check for an active work window, require all start positions to be
 * placed, and report the outcome in the status bar. load picks a file and reads it into Level. All
 * methods return int codes: -3 means no window, 0 done, 1 cancelled or not written, 2 players
 * missing or load failed.
 */
package org.ba.stuttgart.bombmap.data;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.ba.stuttgart.bombmap.gui.Gui;

public class DataHandler{

	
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
			// Returns 0 at once when nothing has changed since the last save or load.
			if(Level.isSaved())return 0;
			//Level kann gespeichert werden:
			if(Level.isSaveAble()){
				//Wenn noch keine Datei zum Speichern angegeben wurde.
				if(Level.getFile()==null){
					chooserReturn=chooser.showSaveDialog(null);
					if(chooserReturn==JFileChooser.APPROVE_OPTION){
						Level.setFile(chooser.getSelectedFile());
						return nowSave();
					}else{
						System.out.println("Chanceled");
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
		// Always shows the dialog, even for an unchanged level, and writes to the newly chosen
		// file.
		if(Gui.getInstance().isIntFrameActive()){
			//Level kann gespeichert werden:
			if(Level.isSaveAble()){
				chooserReturn=chooser.showSaveDialog(null);
				if(chooserReturn==JFileChooser.APPROVE_OPTION){
					Level.setFile(chooser.getSelectedFile());
					return nowSave();
				}else{
					System.out.println("Canceled");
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
		// Any non-zero result from Level.save, such as 3 for an IO error, becomes 1 here.
		if(Level.save()==0){
			Gui.getInstance().setStatusText("gespeichert");
			return 0;
		}else{
			Gui.getInstance().setStatusText("SchreibFehler");
			JOptionPane.showMessageDialog(null, "Konnte datei nicht erzeugen", "Konnte nicht speichern!", JOptionPane.ERROR_MESSAGE);
			return 1;
		}
	}
	/**
	 * Has no work window check. Level.setFile runs only when the user approves a file; a cancelled
	 * dialog returns 1 and leaves the file as it was.
	 */
	public static int load()
	{
//		Open  a Dialog to get the File location.
		chooserReturn=chooser.showOpenDialog(null);
		if(chooserReturn==JFileChooser.APPROVE_OPTION){
			Level.setFile(chooser.getSelectedFile());
			// Passes on Level.load's code: 0 after a successful read, 2 if the file cannot be
			// opened or read.
			return Level.load();
		}else{
			
			System.out.println("Canceled");
			return 1;
		}		
	}
}
