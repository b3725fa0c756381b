/*
 * An internal frame that holds the map: a DrawPanel fills its center and sends mouse events to a
 * MouseAction created with the window. Gui adds a new WorkWindow to its center panel when a level
 * opens and disposes it when the level closes.
 */
package org.ba.stuttgart.bombmap.gui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JInternalFrame;

import org.ba.stuttgart.bombmap.DrawPanel.DrawPanel;
import org.ba.stuttgart.bombmap.actions.MouseAction;

/**************************************************************
 * Klasse WorkWindow
 * Funktion:
 * Erzeugt interne Frames für die Hauptansicht
 * In diesem InternFrame wird dei Map dargestellt
 * 
 *
 *
 *Architekur:
 *Diese Klasse ist von einem InternFrame geerbt.
 */
public class WorkWindow extends JInternalFrame{
	
	private DrawPanel myDrawPanel = null;
	private MouseAction myMouseAction = new MouseAction();
	
	/**
	 * Konstruktor
	 * 
	 *
	 */
	public WorkWindow(){
		//Initialisiere DrawPanel auf dem alle Blöcke gezeichnet werden
		myDrawPanel = new DrawPanel();
		// Each window gets its own MouseAction, so clicks on a newly opened map go to a fresh
		// instance.
		myDrawPanel.addMouseListener(myMouseAction);
		
		//Setzt Layout des internenFrames
		getContentPane().setLayout(new BorderLayout());
		//fügt Panel dem Frame hinzu
		getContentPane().add(myDrawPanel, BorderLayout.CENTER);

		setBackground(Color.WHITE);
		setVisible(true);
	}

	/**
	 * Methode close
	 * Funktion:
	 * Schließt das Arbeitsfsenster
	 * 
	 * 
	 */
	public void close(){
		// Same as calling dispose, which is what Gui.closeInternalFrame does directly.
		dispose();
	}
}
