/*
 * Menu action labelled About that only prints one line to standard output.
 */
package org.ba.stuttgart.bombmap.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class HelpAction extends AbstractAction {

	public HelpAction() {
		super("About");
	}

	public void actionPerformed(ActionEvent e) {
		System.out.println("Need help?");
	}

}
