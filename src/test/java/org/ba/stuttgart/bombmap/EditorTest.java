/*
 * Drives the map editor end to end through the shared Gui singleton, the same way a user would.
 * Tests fire registered actions by name, click map cells by dispatching mouse events at computed
 * pixel positions, and read the result from the static Level state and the main frame's status
 * label. Level and Gui are shared by all tests, so each test starts by closing any open level and
 * disposing leftover dialogs. Tests run in name order, which follows the job numbers. Modal
 * dialogs would block the test thread, so those actions go through answering, where a second
 * thread replies to them.
 */
package org.ba.stuttgart.bombmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.ba.stuttgart.bombmap.DrawPanel.DrawPanel;
import org.ba.stuttgart.bombmap.actions.AbstractActionContainer;
import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.data.Settings;
import org.ba.stuttgart.bombmap.gui.Gui;
import org.ba.stuttgart.bombmap.gui.LevelSettings;
import org.ba.stuttgart.bombmap.gui.PlayerSelection;
import org.ba.stuttgart.bombmap.gui.PowerUpSettings;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * One test a job of the editor, driven through the real Gui singleton, its actions, dialogs and map
 * panel. Modal dialogs are answered by {@link #answering}.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EditorTest {

	/**
	 * Fetched once for the whole class; every test works on this same instance and its frames.
	 */
	private static Gui gui;

	/**
	 * Gives each test a fresh directory, removed afterwards; job08 relies on it starting empty to
	 * prove that a cancelled save wrote nothing.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void start() {
		gui = Gui.getInstance();
	}

	/** Every test starts with no level open and no dialog showing. */
	@Before
	public void closeLevel() {
		// Player mode is switched off first because it disables the build actions and keeps the
		// selection window open. The level is marked saved so that closing does not raise the
		// "Achtung!" question dialog, which would block this thread with no one to answer it.
		if (gui.isIntFrameActive()) {
			if (Level.getPlayerMode() == 1) fire("Show Player");
			Level.setSaved();
			fire("Schliessen");
		}
		// Disposes dialogs left showing by earlier tests (job07 leaves the PowerUp dialog open),
		// so showing() cannot return a stale one.
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog) w.dispose();
		}
	}

	@Test
	public void job01StartEnablesOnlyNewOpenAboutExit() {
		// Compares button texts as a set, so a command present as both a toolbar button and a menu
		// item counts once.
		assertEquals(set("Neu", "Öffnen...", "About", "Beenden"), enabledButtons());
	}

	@Test
	public void job02NewOpensEmptyLevelEvenAfterBottomRowWall() {
		// A wall on the bottom row (y = 10) is placed and the level is closed, to check that the
		// next "Neu" starts from an empty 15 x 11 grid rather than keeping the old cells.
		fire("Neu");
		fire("Wall");
		click(3, 10);
		Level.setSaved();
		fire("Schliessen");
		fire("Neu");
		for (int x = 0; x < 15; x++)
			for (int y = 0; y < 11; y++)
				assertEquals(0, Level.getField(x, y));
		for (int i = 0; i < 10; i++) {
			// -1 marks an unplaced player; all ten start that way.
			assertEquals(-1, Level.getPlayerX(i));
			assertEquals(-1, Level.getPlayerY(i));
		}
		assertEquals("Unbenannt", Level.getName());
		assertEquals("1.0", Level.getVersion());
		assertEquals(50, Level.getDensity());
		// The title reads name followed by file in parentheses; "null" stands where no file has
		// been chosen yet (compare job10).
		assertEquals("Unbenannt (null)", gui.getWorkWindow().getTitle());
		assertEquals(set("Schliessen", "speichern unter...", "Show Player", "Level Einstellungen", "PowerUp",
				"Brick", "Wall", "About", "Beenden"), enabledButtons());
	}

	@Test
	public void job03BuildModesSetClickedCellsButNotStartCells() {
		fire("Neu");
		fire("Brick");
		click(2, 3);
		// Field codes seen here: 0 for grass, 1 for brick, 2 for wall. The chosen mode's action is
		// disabled while it is active.
		assertEquals(1, Level.getField(2, 3));
		assertFalse(action("Brick").isEnabled());
		assertTrue(action("speichern").isEnabled());
		fire("Wall");
		click(4, 5);
		assertEquals(2, Level.getField(4, 5));
		fire("Grass");
		click(2, 3);
		assertEquals(0, Level.getField(2, 3));

		fire("Show Player");
		choose("Spieler 1");
		click(6, 6);
		fire("Show Player");
		fire("Wall");
		click(6, 6);
		// Spieler 1 stands on (6, 6), so the wall is refused and the cell keeps 0.
		assertEquals(0, Level.getField(6, 6));
		assertEquals("Fehler: Feld durch Spieler besetzt!", status());
		// a click beside the grid touches no cell
		click(15, 2);
		assertEquals("Fehler: Feld durch Spieler besetzt!", status());
		// painting clears the margin around the grid to the background
		BufferedImage shot = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics g = shot.getGraphics();
		g.setColor(Color.MAGENTA);
		g.fillRect(0, 0, 20, 20);
		DrawPanel panel = find(gui.getWorkWindow(), DrawPanel.class);
		panel.paintComponent(g);
		assertEquals(panel.getBackground().getRGB(), shot.getRGB(1, 1));
	}

	@Test
	public void job04ShowPlayerPlacesTheChosenPlayerOnFreeCellsOnly() {
		fire("Neu");
		fire("Brick");
		click(1, 1);
		fire("Show Player");
		assertEquals(1, Level.getPlayerMode());
		assertFalse(action("Grass").isEnabled() || action("Brick").isEnabled() || action("Wall").isEnabled());
		PlayerSelection selection = gui.getShowPlayerAction().getSelectionWindow();
		assertTrue(selection.isShowing());
		choose("Spieler 3");
		// The active player index is zero-based: "Spieler 3" gives 2.
		assertEquals(2, Level.getAktivPlayer());
		click(5, 5);
		assertEquals(5, Level.getPlayerX(2));
		assertEquals(5, Level.getPlayerY(2));
		// (1, 1) holds a brick, so placement is refused and player 3 stays at (5, 5).
		click(1, 1);
		assertEquals("Fehler: Feld besetzt!", status());
		assertEquals(5, Level.getPlayerX(2));
		choose("Spieler 4");
		// The status is cleared first, so the same error text afterwards proves a new refusal for
		// the cell taken by Spieler 3.
		gui.setStatusText("");
		click(5, 5);
		assertEquals("Fehler: Feld besetzt!", status());
		assertEquals(-1, Level.getPlayerX(3));
		fire("Show Player");
		assertFalse(selection.isShowing());
		// Turning player mode off hides the selection window and drops it, so the getter returns
		// null.
		assertNull(gui.getShowPlayerAction().getSelectionWindow());
		assertTrue(action("Grass").isEnabled() && action("Wall").isEnabled());
	}

	@Test
	public void job05TeamButtonTogglesTeamAndColour() {
		fire("Neu");
		fire("Show Player");
		choose("Spieler 2");
		JButton team = gui.getShowPlayerAction().getSelectionWindow().getColorButton();
		// Each click flips team 0/1; the button colour follows (1 red, 0 white).
		team.doClick();
		assertEquals(1, Level.getPlayerTeam());
		assertEquals(Color.RED, team.getBackground());
		team.doClick();
		assertEquals(0, Level.getPlayerTeam());
		assertEquals(Color.WHITE, team.getBackground());
		// Switching players updates the same button, which the test expects red for Spieler 7.
		choose("Spieler 7");
		assertEquals(Color.RED, team.getBackground());
	}

	@Test
	public void job06LevelSettingsStoresNameDensityAndVersion() {
		fire("Neu");
		fire("Level Einstellungen");
		LevelSettings dialog = showing(LevelSettings.class);
		assertEquals("Unbenannt", dialog.getLevelName());
		assertEquals(50, dialog.getSliderValue());
		assertEquals("1.0", dialog.getLevelVersion());
		// Field order in the dialog is name first, then version; the first JButton found is the
		// one that applies the values.
		List<JTextField> fields = all(dialog, JTextField.class);
		fields.get(0).setText("Arena");
		fields.get(1).setText("2.0");
		find(dialog, JSlider.class).setValue(70);
		find(dialog, JButton.class).doClick();
		assertEquals("Arena", Level.getName());
		assertEquals(70, Level.getDensity());
		assertEquals("2.0", Level.getVersion());
		assertFalse(Level.isSaved());
		assertFalse(dialog.isShowing());
		assertEquals("Arena (null)", gui.getWorkWindow().getTitle());
	}

	@Test
	public void job07PowerUpDialogListsThePowerUps() {
		fire("Neu");
		fire("PowerUp");
		JComboBox<?> box = find(showing(PowerUpSettings.class), JComboBox.class);
		// Item 0 is a prompt and items 1 to 13 are entries, 14 in all.
		assertEquals(14, box.getItemCount());
		assertEquals("Powerup Wählen", box.getItemAt(0));
		assertEquals("an extra bomb", box.getItemAt(1));
		assertEquals("random", box.getItemAt(13));
	}

	@Test
	public void job08SaveAsWritesTheLevelOnlyWithAllPlayersAndAChosenFile() throws Exception {
		fire("Neu");
		// With no players placed, the save is refused with an error dialog (answered OK) and a
		// status hint; no file is set.
		List<String> titles = answering(() -> fire("speichern unter..."), ok());
		assertEquals(Arrays.asList("Konnte nicht speichern!"), titles);
		assertEquals("Bitte alle Spieler positionieren!", status());
		assertNull(Level.getFile());

		placeAll();
		// The file chooser is cancelled; one dialog appears and nothing is written.
		assertEquals(1, answering(() -> fire("speichern unter..."), cancel()).size());
		assertNull(Level.getFile());
		assertEquals(0, tmp.getRoot().list().length);

		File file = new File(tmp.getRoot(), "level.map");
		assertEquals(1, answering(() -> fire("speichern unter..."), choose(file)).size());
		List<String> lines = Files.readAllLines(file.toPath());
		assertTrue(lines.contains("-V,1.0"));
		assertTrue(lines.contains("-N,Unbenannt"));
		assertTrue(lines.contains("-B,50"));
		// One "-R" line per grid row (11) and one "-S" line per player (10). An empty row is its
		// index followed by fifteen dots.
		assertEquals(11, lines.stream().filter(l -> l.startsWith("-R")).count());
		assertTrue(lines.contains("-R,10,..............."));
		assertEquals(10, lines.stream().filter(l -> l.startsWith("-S")).count());
		assertTrue(lines.contains("-S,7,7,0,1"));
		assertEquals("gespeichert", status());
	}

	@Test
	public void job09SaveAsksForAFileOnlyTheFirstTime() throws Exception {
		fire("Neu");
		placeAll();
		File file = new File(tmp.getRoot(), "level.map");
		// With no file set yet, "speichern" opens the chooser; the second save below reuses the
		// file and shows no dialog.
		assertEquals(1, answering(() -> fire("speichern"), choose(file)).size());
		assertTrue(file.exists());
		fire("Brick");
		click(3, 3);
		assertEquals(0, answering(() -> fire("speichern")).size());
		// The row index is right-aligned to two characters (" 3" vs "10"), and the brick at x = 3
		// is the fourth cell character, ':'.
		assertTrue(Files.readAllLines(file.toPath()).contains("-R, 3,...:..........."));
		assertTrue(Level.isSaved());
	}

	@Test
	public void job10OpenLoadsWhatWasSavedAndRefusesMissingFiles() throws Exception {
		fire("Neu");
		placeAll();
		fire("Wall");
		click(14, 10);
		fire("Show Player");
		choose("Spieler 1");
		gui.getShowPlayerAction().getSelectionWindow().getColorButton().doClick();
		fire("Show Player");
		// Name, version and density are set directly on Level, bypassing the dialog, so the round
		// trip covers non-default values.
		Level.setName("Arena");
		Level.setVersion("3.0");
		Level.setDensity(20);
		File saved = new File(tmp.getRoot(), "arena.map");
		answering(() -> fire("speichern unter..."), choose(saved));
		fire("Schliessen");
		// "Neu" then "Schliessen" replaces the level state, so the values checked after opening
		// must come from the file.
		fire("Neu");
		fire("Schliessen");

		assertEquals(1, answering(() -> fire("Öffnen..."), choose(saved)).size());
		assertTrue(gui.isIntFrameActive());
		assertEquals("Arena (" + saved + ")", gui.getWorkWindow().getTitle());
		assertTrue(Level.isSaved());
		assertEquals(2, Level.getField(14, 10));
		File again = new File(tmp.getRoot(), "again.map");
		answering(() -> fire("speichern unter..."), choose(again));
		// Saving the opened level again must reproduce the first file line for line.
		assertEquals(Files.readAllLines(saved.toPath()), Files.readAllLines(again.toPath()));

		fire("Schliessen");
		File missing = new File(tmp.getRoot(), "missing.map");
		// Two dialogs follow: the chooser, then an error titled "Konnte nicht Laden!", answered
		// OK; no level window opens.
		List<String> titles = answering(() -> fire("Öffnen..."), choose(missing), ok());
		assertEquals("Konnte nicht Laden!", titles.get(1));
		assertFalse(gui.isIntFrameActive());
	}

	@Test
	public void job11CloseAsksToSaveAndStaysOpenWhenSavingFails() throws Exception {
		fire("Neu");
		fire("Brick");
		click(0, 0);
		// YES tries to save; players are unplaced, so saving fails with an error and the level
		// stays open.
		List<String> titles = answering(() -> fire("Schliessen"), option(JOptionPane.YES_OPTION), ok());
		assertEquals(Arrays.asList("Achtung!", "Konnte nicht speichern!"), titles);
		assertTrue(gui.isIntFrameActive());
		titles = answering(() -> fire("Schliessen"), option(JOptionPane.NO_OPTION));
		assertEquals(Arrays.asList("Achtung!"), titles);
		assertFalse(gui.isIntFrameActive());
		assertTrue(action("Neu").isEnabled() && action("Öffnen...").isEnabled());
	}

	@Test
	public void job12ExitKeepsRunningWhenSavingFails() throws Exception {
		fire("Neu");
		fire("Brick");
		click(0, 0);
		// Clicked through the menu item rather than fired; after the failed save the program keeps
		// running and the level stays open.
		List<String> titles = answering(() -> menuItem("Beenden").doClick(), option(JOptionPane.YES_OPTION), ok());
		assertEquals(Arrays.asList("Achtung!", "Konnte nicht speichern!"), titles);
		assertTrue(gui.isIntFrameActive());
	}

	@Test
	public void job13AboutPrintsHelp() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Output is captured and restored in finally, so later tests print to the real stream even
		// if the click throws.
		System.setOut(new PrintStream(buffer));
		try {
			menuItem("About").doClick();
		} finally {
			System.setOut(out);
		}
		assertTrue(buffer.toString().contains("Need help?"));
	}

	@Test
	public void job14GraphicSizeChoosesTheCellSize() {
		int size = Settings.getGraphicSize();
		try {
			// Creating a DrawPanel applies the current graphic size to Settings: size 0 gives 30 x
			// 30 cells, size 1 gives 40 x 40.
			Settings.setGraphicSize(0);
			new DrawPanel();
			assertEquals(30, Settings.getImageWidth());
			assertEquals(30, Settings.getImageHeight());
			Settings.setGraphicSize(1);
			new DrawPanel();
			assertEquals(40, Settings.getImageWidth());
			assertEquals(40, Settings.getImageHeight());
		} finally {
			// The old size is restored and a panel is built again, because click() computes pixel
			// positions from the image size.
			Settings.setGraphicSize(size);
			new DrawPanel();
		}
	}

	// --- helpers ---------------------------------------------------------------------------

	private static AbstractActionContainer action(String name) {
		return AbstractActionContainer.getAction(name);
	}

	private static void fire(String name) {
		// Fires with a null event, so the actions under test must not read their event.
		action(name).actionPerformed(null);
	}

	/** Clicks the map cell (x, y) through the panel's registered mouse listener. */
	private static void click(int x, int y) {
		DrawPanel panel = find(gui.getWorkWindow(), DrawPanel.class);
		// The pixel is one past the cell's top-left corner, after a 5-pixel offset: with 30-pixel
		// cells, x = 2 gives 5 + 60 + 1 = 66. dispatchEvent delivers the event to the listeners on
		// this thread before returning.
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0,
				5 + x * Settings.getImageWidth() + 1, 5 + y * Settings.getImageHeight() + 1, 1, false));
	}

	private static void choose(String player) {
		// Setting the selection notifies the combo box's listeners, which changes the active
		// player (job04 checks this).
		find(gui.getShowPlayerAction().getSelectionWindow(), JComboBox.class).setSelectedItem(player);
	}

	/** Places Spieler 1 to 10 on the top row. */
	private static void placeAll() {
		// Spieler i + 1 goes to (i, 0), filling x 0 to 9 of the top row; player mode is switched
		// on and then off again.
		fire("Show Player");
		for (int i = 0; i < 10; i++) {
			choose("Spieler " + (i + 1));
			click(i, 0);
		}
		fire("Show Player");
	}

	private static String status() {
		Container pane = gui.getMainFrame().getContentPane();
		// The status line is whatever JLabel sits in the SOUTH slot of the main frame's
		// BorderLayout.
		return ((JLabel) ((BorderLayout) pane.getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getText();
	}

	/** The menu items and toolbar buttons. */
	private static List<AbstractButton> buttons() {
		// Toolbar buttons come first, then each menu's items, read from its popup menu so they are
		// found while the menu is closed.
		List<AbstractButton> buttons = all(find(gui.getMainFrame().getContentPane(), JToolBar.class), AbstractButton.class);
		for (Component menu : gui.getMainFrame().getJMenuBar().getComponents())
			buttons.addAll(all(((JMenu) menu).getPopupMenu(), JMenuItem.class));
		return buttons;
	}

	private static AbstractButton menuItem(String text) {
		// Returns the first match, so a toolbar button wins over a menu item with the same text;
		// null if there is none.
		for (AbstractButton b : buttons())
			if (text.equals(b.getText())) return b;
		return null;
	}

	private static Set<String> enabledButtons() {
		Set<String> enabled = new HashSet<>();
		for (AbstractButton b : buttons())
			if (b.isEnabled()) enabled.add(b.getText());
		return enabled;
	}

	private static Set<String> set(String... texts) {
		return new HashSet<>(Arrays.asList(texts));
	}

	private static <T> T showing(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		return null;
	}

	private static <T> T find(Container c, Class<T> type) {
		List<T> found = all(c, type);
		// Depth-first, so this returns the first match in component order, or null.
		return found.isEmpty() ? null : found.get(0);
	}

	private static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component k : c.getComponents()) {
			// A matching container is added and also searched, so nested matches follow their
			// parent.
			if (type.isInstance(k)) found.add(type.cast(k));
			if (k instanceof Container) found.addAll(all((Container) k, type));
		}
		return found;
	}

	/**
	 * Runs the action while a second thread answers each modal dialog it shows, in turn, with the
	 * given answers; a dialog beyond them is closed. Returns the titles of the dialogs shown.
	 */
	@SafeVarargs
	private static List<String> answering(Runnable action, Consumer<JDialog>... answers) throws Exception {
		List<String> titles = new ArrayList<>();
		AtomicBoolean done = new AtomicBoolean();
		Thread answerer = new Thread(() -> {
			JDialog last = null;
			while (!done.get()) {
				for (Window w : Window.getWindows()) {
					// last keeps the dialog just answered from being answered again while it is
					// still closing.
					if (w instanceof JDialog && w != last && ((JDialog) w).isModal() && w.isShowing()) {
						JDialog d = last = (JDialog) w;
						// Answers are used in the order the dialogs appear; the answer index is
						// read before the title is added, so dialog n gets answers[n].
						Consumer<JDialog> answer = titles.size() < answers.length ? answers[titles.size()] : JDialog::dispose;
						titles.add(d.getTitle());
						// The answer runs on the event thread, while this test thread stays
						// blocked inside the modal dialog.
						SwingUtilities.invokeLater(() -> answer.accept(d));
					}
				}
				try {
					// Polls every 50 ms; an interrupt ends the answerer.
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// As a daemon, an answerer left running cannot keep the JVM alive.
		answerer.setDaemon(true);
		answerer.start();
		action.run();
		done.set(true);
		// Joining also makes the titles written by the answerer thread visible to this thread.
		answerer.join();
		return titles;
	}

	private static Consumer<JDialog> choose(File file) {
		return d -> {
			JFileChooser chooser = find(d, JFileChooser.class);
			chooser.setSelectedFile(file);
			// Approving closes the chooser's dialog with the given file selected.
			chooser.approveSelection();
		};
	}

	private static Consumer<JDialog> cancel() {
		return d -> find(d, JFileChooser.class).cancelSelection();
	}

	private static Consumer<JDialog> option(int value) {
		// Setting the option pane's value closes its dialog. OK_OPTION and YES_OPTION share the
		// value 0.
		return d -> find(d, JOptionPane.class).setValue(value);
	}

	private static Consumer<JDialog> ok() {
		return option(JOptionPane.OK_OPTION);
	}
}
