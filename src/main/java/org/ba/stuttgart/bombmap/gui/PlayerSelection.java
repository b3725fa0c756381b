/*
 * Shows a narrow dialog for picking a player and setting its team color. It holds a combo box with
 * a prompt entry followed by Spieler 1 to 10, and one color button. Selection changes go to a
 * PlayerComboListener and button presses go to a ChangePlayerColorAction. Other code recolors the
 * button through setTeamButton or reaches it through getColorButton.
 */
package org.ba.stuttgart.bombmap.gui;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;

import org.ba.stuttgart.bombmap.actions.ChangePlayerColorAction;
import org.ba.stuttgart.bombmap.listener.PlayerComboListener;

/*************************************
 * Grafische Oberfläche zum Auswählen und Einstellen der Teamcolors (Spieler)
 * 
 * 
 *
 */
public class PlayerSelection extends JDialog{
	
	private JComboBox myComboPlayer = null;
	private JButton myColorButton = null;
	/**
	 * Index 0 is a prompt, so combo index n matches Spieler n.
	 */
	private String[] players = {"Spieler Wählen","Spieler 1","Spieler 2","Spieler 3","Spieler 4","Spieler 5","Spieler 6","Spieler 7","Spieler 8","Spieler 9","Spieler 10"};
	
	private ChangePlayerColorAction myCPCAction = null;
	private PlayerComboListener myPlComItListener = null;
	
	/**
	 * Contsructor
	 * @param owner
	 * 
	 *
	 */
	public PlayerSelection(JFrame owner){
		super(owner);
		
		//Erzeuge neue Actions/Listener
		myCPCAction = new ChangePlayerColorAction();
		myPlComItListener = new PlayerComboListener();
		
		//Erzeugt Combobox und die Button mit actions (textFelder)
		myColorButton = new JButton(myCPCAction);
		myComboPlayer = new JComboBox();
		//Setzte parameter für Combobox
		myComboPlayer.setEditable(false);
		// Eleven rows shows all eleven entries without scrolling.
		myComboPlayer.setMaximumRowCount(11);
		//Registriertr Listener
		myComboPlayer.addItemListener(myPlComItListener);
		//Füge alle Spielernamen Hinzu
		for (int i=0; i < players.length; i++){
			// The listener is registered before the items, so adding the first item, which makes
			// it selected, already fires an item event for the prompt.
			myComboPlayer.addItem(players[i]);
		}
		//Setzte Parameter
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// The close operation set just above makes the close box do nothing, so the dialog stays
		// until code disposes it.
		this.setTitle("Spielereinstellungen");
		// Six rows for two components means each takes a sixth of the height.
		this.getContentPane().setLayout(new GridLayout(6,1));
		//Füge alles hinzu
		this.getContentPane().add(myComboPlayer);
		this.getContentPane().add(myColorButton);
		//Layout, Größe...
		this.setLocation(Gui.getInstance().getMainX()+Gui.getInstance().getMainWidth()-135,Gui.getInstance().getMainY()+120);
		// The dialog sits 135 pixels left of the main frame's right edge and 120 below its top. A
		// frame at x 100 with width 800 gives x 765, so this 100-wide dialog stays inside the
		// frame.
		this.setSize(100,200);
		this.setVisible(true);
	}
	
	/**
	 * Methode setTeamButton
	 * @param newColor Neue Color für den Button
	 * 
	 *
	 */
	public void setTeamButton(Color newColor){
		// Only the background changes; the button's action and text stay as they are.
		myColorButton.setBackground(newColor);
	}
	
	/**
	 * Methode getColorButton
	 * @return Referenz auf den Button
	 * 
	 * 
	 */
	public JButton getColorButton(){
		return myColorButton;
	}
}
