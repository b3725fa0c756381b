/*
 * Shows a small dialog, owned by the given frame, for editing the current level's name, version
 * and brick density. The fields start with the values read from Level when the dialog opens. The
 * OK button's okAction gets this dialog and can read the edited values back through getLevelName,
 * getLevelVersion and getSliderValue. The dialog opens 150 pixels right of and below the main
 * frame's corner and is shown at once.
 */
package org.ba.stuttgart.bombmap.gui;

import java.awt.GridLayout;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.ba.stuttgart.bombmap.actions.levelsettings.okAction;
import org.ba.stuttgart.bombmap.data.Level;

/**************************************
 * Grphische Oberfläche zum Verändern der Leveldaten
 * 
 * 
 *
 */
public class LevelSettings extends JDialog{
	private JLabel brickLabel = null;
	private JLabel nameLabel = null;
	private JLabel versionLabel = null;
	private JSlider brickSlider = null;
	private JButton okButton = null;
	private JTextField nameField = null;
	private JTextField versionField = null;
	private okAction myOkAction = null;
	
    /**
     * Maps slider positions 0, 50 and 100 to their percentage labels, in the raw Dictionary form
     * that JSlider.setLabelTable takes.
     */
    private Hashtable labelTable = new Hashtable();
	/**
	 * Contructor
	 * 
	 *
	 */
	public LevelSettings(JFrame owner){
		super(owner);
		
		//Erzeuge neue Actions und Labels
		myOkAction = new okAction(this);
		
		brickLabel = new JLabel("Brick Dichte:");
		nameLabel = new JLabel("Name:");
		versionLabel = new JLabel("Version:");
		brickSlider = new JSlider();
		// The button takes its text from okAction and runs it when pressed.
		okButton = new JButton(myOkAction);
		nameField = new JTextField(Level.getName());
		versionField = new JTextField(Level.getVersion());
		
		//Setze diverse Parameter für die Einstellungen
		labelTable.put(new Integer(0),new JLabel("0%"));
		labelTable.put(new Integer(50),new JLabel("50%"));
		labelTable.put(new Integer(100),new JLabel("100%"));
		brickSlider.setLabelTable(labelTable);
		// A new JSlider already spans 0 to 100, so the density set here is kept even though the
		// range is set afterwards. A value outside that range is clamped to 0 or 100.
		brickSlider.setValue(Level.getDensity());
		
		brickSlider.setMinimum(0);
		brickSlider.setMaximum(100);
		brickSlider.setMinorTickSpacing(10);
		brickSlider.setMajorTickSpacing(50);
		brickSlider.setPaintTicks(true);
		brickSlider.setPaintLabels(true);
		
		//Setzte Layout
		this.getContentPane().setLayout(new GridLayout(0,2,5,5));
		
		//Füge alle Elemente den Einstellungen hinzu
		this.getContentPane().add(nameLabel);
		this.getContentPane().add(nameField);
		this.getContentPane().add(brickLabel);
		this.getContentPane().add(brickSlider);
		this.getContentPane().add(versionLabel);
		this.getContentPane().add(versionField);
		// With two columns, the label and field pairs fill three rows and the button sits alone in
		// the left cell of the fourth.
		this.getContentPane().add(okButton);
		this.setTitle("Level Einstellungen");
		// Placed relative to the main frame's corner: a frame at (100, 50) puts the dialog at
		// (250, 200).
		this.setLocation(Gui.getInstance().getMainX()+150,Gui.getInstance().getMainY()+150);
		this.setSize(300,200);
		this.setResizable(false);
		this.setVisible(true);
	}
	
	/**
	 * Methode getSliderValue
	 * @return Eingestellte Brick Dichte
	 * 
	 *
	 */
	public int getSliderValue(){
		// The slider range makes this a density from 0 to 100.
		return brickSlider.getValue();
	}
	
	/**
	 * Methode getLevelVersion
	 * 
	 * @return Neue Version dessLevels
	 * 
	 */
	public String getLevelVersion(){
		return versionField.getText();
	}
	
	/**
	 * Methode getLevelName
	 * 
	 * @return Name des Levels
	 * 
	 */
	public String getLevelName(){
		return nameField.getText();
	}
}
