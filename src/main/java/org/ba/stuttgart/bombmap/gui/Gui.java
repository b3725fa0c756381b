/*
 * Builds and owns the single main window of the map editor: a frame with a menu bar, a toolbar, a
 * gray center panel that holds the map's WorkWindow, and a status line. The one instance is
 * created on the first getInstance call, which also builds and shows the frame. Other classes use
 * that instance to place their dialogs, set the status text and reach the current work window.
 * openInternalFrame and closeInternalFrame add or drop the WorkWindow and keep intFrameActive in
 * step with it. Menu items and toolbar buttons are built from shared Action objects, so enabling
 * or disabling one action updates both places at once.
 */
package org.ba.stuttgart.bombmap.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.ba.stuttgart.bombmap.actions.CloseAction;
import org.ba.stuttgart.bombmap.actions.ExitAction;
import org.ba.stuttgart.bombmap.actions.HelpAction;
import org.ba.stuttgart.bombmap.actions.LevelSettingsAction;
import org.ba.stuttgart.bombmap.actions.ModeBrickAction;
import org.ba.stuttgart.bombmap.actions.ModeGrassAction;
import org.ba.stuttgart.bombmap.actions.ModeWallAction;
import org.ba.stuttgart.bombmap.actions.NewAction;
import org.ba.stuttgart.bombmap.actions.OpenAction;
import org.ba.stuttgart.bombmap.actions.PowerUpSettingsAction;
import org.ba.stuttgart.bombmap.actions.SaveAction;
import org.ba.stuttgart.bombmap.actions.SaveAsAction;
import org.ba.stuttgart.bombmap.actions.ShowPlayerAction;
import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.data.Settings;

/**************************************
 * Die Hauptklasse der Oberfläche
 * 
 * 
 *
 */
public class Gui {
	
	/**
	 * Methode getInstance
	 * @return Instanz der Gui
	 */
    public static Gui getInstance() {     //Erzeugt eine Instanz der GUI falls nich schon da ist
         // The first call runs the private constructor, which builds and shows the whole frame;
         // every later call returns that same object. The dialogs call this to get the frame
         // position, so they reuse the existing window.
         if (instance == null) {
              instance = new Gui();
         }
         return instance;
    }
    
    /**
     * Holds the single Gui; it stays null until getInstance is first called.
     */
    private static Gui instance = null;
    
	// Action Klassen für Menu
	ExitAction myExitAction = new ExitAction();
	/**
	 * Each action object is shared by its menu item and, for several of them, a toolbar button, so
	 * its enabled state lives in one place.
	 */
	private NewAction myNewAction = new NewAction();
	private OpenAction myOpenAction = new OpenAction();
	private CloseAction myCloseAction = new CloseAction();
	private HelpAction myHelpAction = new HelpAction();
	private SaveAction mySaveAction = new SaveAction();
	private SaveAsAction mySaveAsAction = new SaveAsAction();
	private ShowPlayerAction myShowPlayerAction = new ShowPlayerAction();
	private LevelSettingsAction myLevelSettinsAction = new LevelSettingsAction();
	private PowerUpSettingsAction myPowUpAction = new PowerUpSettingsAction();	
	
	// Action Klassen für Toolbar
	private ModeGrassAction myModeGrassAction = new ModeGrassAction();
	private ModeBrickAction myModeBrickAction = new ModeBrickAction();
	private ModeWallAction myModeWallAction = new ModeWallAction();
	
	/**
	 * Set true only in openInternalFrame and false only in closeInternalFrame, so it tracks
	 * whether myWorkWindow is set.
	 */
	private boolean intFrameActive = false;		//Zeigt an, ob ein WorkWindow offen ist
	
	private JFrame  mainFrame = null;
	private WorkWindow myWorkWindow = null;		//WorkWindow ist das InternFrame mit der karte
	
	/**
	 * Holds the WorkWindow in its BorderLayout center; the light gray shows while no map is open.
	 */
	private JPanel centerPanel = new JPanel();
	private JLabel statusLabel = new JLabel();
	private JToolBar myToolBar = new JToolBar();
	
	private JMenuBar menuBar = new JMenuBar();
	private JMenu extraMenu = new JMenu("Extra");
	private JMenu fileMenu = new JMenu("File");
    private JMenu divMenu = new JMenu("?");
	
    private JMenuItem exitItem = null;
	private JMenuItem newItem = null;
	private JMenuItem closeItem = null;
	private JMenuItem helpItem = null;
	private JMenuItem playerItem = null;
    private JMenuItem openItem = null;
    private JMenuItem saveItem = null;
    private JMenuItem saveAsItem = null;
    private JMenuItem levelSettingsItem = null;
    private JMenuItem powerSettingsItem = null;
	
	private String version = "Bombmap v 2.1.1";
	/**
	 * Konstruktor
	 *
	 */
	private Gui(){
        
        //Menue Optionen Erzeugen
        exitItem = new JMenuItem(myExitAction);
        // Each item takes its text and enabled state from the action it wraps and fires that
        // action when chosen.
        newItem = new JMenuItem(myNewAction);
        closeItem = new JMenuItem(myCloseAction);
        helpItem = new JMenuItem(myHelpAction);
        playerItem = new JMenuItem(myShowPlayerAction);
        openItem = new JMenuItem(myOpenAction);
        saveItem = new JMenuItem(mySaveAction);
        saveAsItem = new JMenuItem(mySaveAsAction);
        levelSettingsItem = new JMenuItem(myLevelSettinsAction);
        powerSettingsItem = new JMenuItem(myPowUpAction);
        
        //Default deaktiviert
        myCloseAction.setEnabled(false);
        // Everything that needs an open level starts disabled, so right after startup only New,
        // Open, Help and Exit work. Disabling an action also greys out its toolbar button.
        mySaveAction.setEnabled(false);
        mySaveAsAction.setEnabled(false);
        myShowPlayerAction.setEnabled(false);
        myLevelSettinsAction.setEnabled(false);
        myPowUpAction.setEnabled(false);
        myModeBrickAction.setEnabled(false);
        myModeGrassAction.setEnabled(false);
        myModeWallAction.setEnabled(false);
        
        //Hinzufügen dder Optionen
        fileMenu.add(newItem);
        fileMenu.add(openItem);
        fileMenu.add(saveItem);
        fileMenu.add(saveAsItem);
        fileMenu.addSeparator();
        fileMenu.add(closeItem);
        fileMenu.addSeparator();
        fileMenu.add(exitItem);
        extraMenu.add(playerItem);
        extraMenu.add(levelSettingsItem);
        extraMenu.add(powerSettingsItem);
        divMenu.add(helpItem);
        
        //Hinzufügen der Menuleiste
        menuBar.add(fileMenu);
        menuBar.add(extraMenu);
        menuBar.add(divMenu);
        
        //Erzeuge ToolBar und füge Optionen hinzu
        myToolBar.add(myNewAction);
                
        myToolBar.addSeparator();
        
        // The three mode actions appear only in the toolbar, not in any menu.
        myToolBar.add(myModeGrassAction);
        myToolBar.add(myModeBrickAction);
        myToolBar.add(myModeWallAction);
        
        myToolBar.addSeparator();
        
        myToolBar.add(myShowPlayerAction);
        myToolBar.add(myLevelSettinsAction);
        myToolBar.add(myPowUpAction);
        
        //Erzeuge Panel zur Aufnahme des InternalFrame das die karte Anzeigt
        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBackground(Color.LIGHT_GRAY);

        //Erzeuge Hauptfenster und sezte Parameter
        mainFrame = new JFrame(version);
        // Picks the frame size and graphic size from the screen width. A 1024-pixel-wide screen
        // gives an 800x600 frame and graphic size 1. A screen exactly 800 wide fails the strict
        // test and gets 680x500 and graphic size 0.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        if (screenSize.width > 800){
        	mainFrame.setSize(800,600);
        	Settings.setGraphicSize(1);
        }
        else{
        	mainFrame.setSize(680,500);	 
        	Settings.setGraphicSize(0);
        }
        mainFrame.setJMenuBar(menuBar);
        mainFrame.getContentPane().setLayout(new BorderLayout());
        mainFrame.getContentPane().add(myToolBar, BorderLayout.NORTH);
        mainFrame.getContentPane().add(centerPanel, BorderLayout.CENTER);
        mainFrame.getContentPane().add(statusLabel, BorderLayout.SOUTH);
        mainFrame.setVisible(true);
        // The close box does nothing by itself; the listener below sends the close through
        // ExitAction, so closing the window and choosing Exit take the same path.
        mainFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        mainFrame.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent wev){
                // ExitAction receives a null event here, not a real ActionEvent.
                myExitAction.actionPerformed(null);
           }
       }); 
    }
	
	/**
	 * Methode openInternalFrame
	 * Funktion:
	 * Öffnet einen internen Frame in dem wird Spielfeld angezeigt wird.
	 * Der Frame wird zum normalen Hauptfenster hinzugefügt.
	 * 
	 */
	public void openInternalFrame(){
			// Each call builds a fresh WorkWindow and places it in the center panel. The title is
			// name plus file in brackets, e.g. name Arena and file a.map give "Arena (a.map)".
			myWorkWindow = new WorkWindow();
			centerPanel.add(myWorkWindow, BorderLayout.CENTER);
			myWorkWindow.setTitle(Level.getName()+" ("+Level.getFile()+")");
			intFrameActive = true;
			statusLabel.setText("Bereit...");
	}
	
	/**
	 * Methode closeInternalFrame
	 * Funktion:
	 * Schließt ein geöffnetes internFrame
	 * 
	 * 
	 */
	public void closeInternalFrame(){
		// Needs an open work window; with myWorkWindow null this line throws a
		// NullPointerException. Clearing the field afterwards makes getWorkWindow return null.
		myWorkWindow.dispose();
		myWorkWindow = null;
		intFrameActive = false;
        statusLabel.setText("Geschlossen!");
	}
	
	/**
	 * Returns null while no map is open.
	 */
	public WorkWindow getWorkWindow(){
		return myWorkWindow;
	}
	
	/**
	 * Methode isIntFrameActive
	 * @return boolscher variable
	 */
	public boolean isIntFrameActive(){
		return intFrameActive;
	}
	/**
	 * Methode IntFrameRepaint
	 * Funktion: Der interne Frame wird neu gezeichnet
	 * 
	 * 
	 */
	public void IntFrameRepaint(){
		// Only valid while a work window is open, because myWorkWindow is used without a null
		// check.
		myWorkWindow.repaint();
	}
	
	/**
	 * Methode IntFrameSetTitle
	 * @param newTitle Neuer Titel für den internen Frame
	 * Funktion:
	 * Ändert den Titel des internen Frames
	 * 
	 */
	public void IntFrameSetTitle(String newTitle){
		// Same precondition as IntFrameRepaint: a work window must be open.
		myWorkWindow.setTitle(newTitle);
	}
	
	/**
	 * Methode getMainWidth
	 * Retour: Breite des Hauptframes
	 * 
	 */
	public int getMainWidth(){
		// PlayerSelection uses this with getMainX to put its dialog near the frame's right edge.
		return mainFrame.getWidth();
	}
	
	/**
	 * Methode getMainX
	 * @return X-Position des Hauptframes
	 * 
	 * 
	 */
	public int getMainX(){
		return mainFrame.getX();
	}
	
	/**
	 * Methode getMainY
	 * @return Y-Position des Hauptframes
	 * 
	 * 
	 */
	public int getMainY(){
		return mainFrame.getY();
	}
	
	/**
	 * Methode setStatusText
	 * @param newText Neuer Text für Statuszeile
	 * Funktion:
	 * Ändert Text der Statuszeile
	 * 
	 */
	public void setStatusText(String newText){
		// Overwrites the status line, including the "Bereit..." and "Geschlossen!" texts set on
		// open and close.
		statusLabel.setText(newText);
	}
	
	/**
	 * Methode getShowPlayerAction
	 * @return Retour einer Referenz auf ShowPlayerAction des Hauptframes
	 * 
	 * 
	 */
	public ShowPlayerAction getShowPlayerAction(){
		// Exposes the shared action, so other code can enable or disable the player entry in the
		// menu and the toolbar together.
		return myShowPlayerAction;
	}
    
    /**
     * Fits the JFrame owner parameter taken by LevelSettings and PlayerSelection.
     */
    public JFrame getMainFrame() {
        return mainFrame;
    }
	
}
