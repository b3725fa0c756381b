/*
 * Starts the program by calling Gui.getInstance; command-line arguments are ignored.
 */
package org.ba.stuttgart.bombmap;

import org.ba.stuttgart.bombmap.gui.Gui;

/**
 * Hauptklasse
 */
public class MainFunction {

	public static void main(String[] args) {
		Gui.getInstance();
	}
}
