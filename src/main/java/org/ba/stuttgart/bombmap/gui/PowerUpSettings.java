/*
 * Shows a dialog with one non-editable combo box of power-up choices, a prompt entry first and
 * random last. Selection changes go to a PowerUpComboListener. Unlike the other dialogs it has no
 * owner frame. It is placed 150 pixels right of and below the main frame's corner.
 */
package org.ba.stuttgart.bombmap.gui;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.ba.stuttgart.bombmap.listener.PowerUpComboListener;

/*************************************
 * Grafische Oberfläche zum Einstellen der PowerUps
 * 
 * 
 *
 */
public class PowerUpSettings extends JDialog{
	private JComboBox myComboPowerUp = null;
	private PowerUpComboListener myPoUpComboListener = null;
	//Diverse Powerups
	private String[] powerUps = {"Powerup Wählen","an extra bomb","longer flame length","a disease","the ability to kick bombs","extra speed",
								 "the ability to punch bombs","the ability to grab bombs","the spooger","goldflame","a trigger mechanism",
								 "jelly (bouncy) bombs","super bad disease","random"};
	/**
	 * Constructor
	 * 
	 *
	 */
	public PowerUpSettings(){
		//Neuer Listener
		myPoUpComboListener = new PowerUpComboListener();
		//Neue Combox wird erzeugt
		myComboPowerUp = new JComboBox();
		//Setzter Parameter
		myComboPowerUp.setEditable(false);		//Menu nicht editierbar
		myComboPowerUp.setMaximumRowCount(6);	//Maximal 6 Items gleichzeitig angezeigt
		//Fügt listener hinzu
		myComboPowerUp.addItemListener(myPoUpComboListener);
		//Füge für jedes der oben erwähnte Powerup ein Combo ein
		for (int i=0; i < powerUps.length; i++){
			// The listener is already registered, so filling the list fires a selection event for
			// the prompt entry.
			myComboPowerUp.addItem(powerUps[i]);
		}
		this.getContentPane().add(myComboPowerUp);
		//Setzte Größe und Co.
		this.getContentPane().setLayout(new GridLayout(6,1));
		this.setTitle("PowerUp Einstellungen");
		this.setLocation(Gui.getInstance().getMainX()+150,Gui.getInstance().getMainY()+150);
		this.setSize(300,200);
		this.setResizable(false);
		this.setVisible(true);
	}

}
