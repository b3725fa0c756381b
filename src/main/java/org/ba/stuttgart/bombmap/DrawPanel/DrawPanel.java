/*
 * Renders the game board as a Swing panel: the constructor loads tile and player images from
 * classpath resources, choosing a small or a normal set by Settings.getGraphicSize, and then
 * passes the brick image's pixel size to Settings. Every repaint goes from paintComponent to
 * drawLevel, which reads cell codes and player positions from the static Level data and draws one
 * image per cell. All resource lookups share the static mainFunctionClass field, which is resolved
 * the first time any panel loads images and reused afterwards. Images must be loaded before the
 * brick size is read, which is why loadImages runs first in the constructor.
 */
package org.ba.stuttgart.bombmap.DrawPanel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.ba.stuttgart.bombmap.MainFunction;
import org.ba.stuttgart.bombmap.data.Level;
import org.ba.stuttgart.bombmap.data.Settings;

/**
 * Klasse, die den Anordnung der Felder und dessen Darstellung übernimmt
 */
public class DrawPanel extends JPanel
{
    /** Variable, die als Image für die Wand-Grafik dient */
    private Image imageWall = null;

    /**	Variable, die als Image für die Gras-Grafik dient */
    private Image imageGrass = null;

    /** Variable, die als Image für die Ziegel-Grafik dient */
    private Image imageBrick = null;

    /** Variable, die als Image für die Spieler 1 Grafik dient */
    private Image imagePlayer1 = null;

    /** Variable, die als Image für die Spieler 2 Grafik dient */
    private Image imagePlayer2 = null;

    /** Variable, die als Image für die Spieler 3 Grafik dient */
    private Image imagePlayer3 = null;

    /** Variable, die als Image für die Spieler 4 Grafik dient */
    private Image imagePlayer4 = null;

    /** Variable, die als Image für die Spieler 5 Grafik dient */
    private Image imagePlayer5 = null;

    /** Variable, die als Image für die Spieler 6 Grafik dient */
    private Image imagePlayer6 = null;

    /** Variable, die als Image für die Spieler 7 Grafik dient */
    private Image imagePlayer7 = null;

    /** Variable, die als Image für die Spieler 8 Grafik dient */
    private Image imagePlayer8 = null;

    /** Variable, die als Image für die Spieler 9 Grafik dient */
    private Image imagePlayer9 = null;

    /** Variable, die als Image für die Spieler 10 Grafik dient */
    private Image imagePlayer10 = null;

    /** Zwischengespeicherte Klasse, über die die Grafik-Ressourcen geladen werden */
    static Class mainFunctionClass = MainFunction.class;

    /**
     * Konstruktor
     */
    public DrawPanel()
    {
        // Must come first: it assigns imageBrick, and the two lines below read its size.
        // Settings.getGraphicSize must return 0 or 1, because any other value leaves every image
        // null and the next line then throws a NullPointerException.
        loadImages();				                // Methodenaufruf - lade Grafiken
        // The brick image sets the cell size for the whole board. ImageIcon waits until the image
        // has finished loading, so its height is already known here rather than -1. drawLevel
        // later uses the same brick dimensions for every tile and player.
        Settings.setImageHeight(imageBrick.getHeight(this));
        // Width is published the same way. Both values come from brick.jpg of the chosen set, so
        // tiles of other sizes are scaled to the brick size when drawn.
        Settings.setImageWidth(imageBrick.getWidth(this));
    }

    /**
     * Methode - Zeichnet alles was benötigt wird
     * @param graphics Das Graphics-Objekt g
     */
    public void paintComponent(Graphics graphics)
    {
        // Delegates to the JPanel base class before the custom drawing, so the board is painted
        // over whatever the base class draws.
        super.paintComponent(graphics);    	// rufe Methode der Basisklasse auf
        // Swing passes a Graphics2D to paintComponent, so the cast succeeds during normal
        // painting.
        Graphics2D g2D = (Graphics2D) graphics;             // casting von Graphics auf Graphics2D
        // All board and player drawing happens in drawLevel, so each repaint redraws the complete
        // grid from the current Level state.
        drawLevel(g2D);				            // zeichne Level
    }

    /**
     * Das Level wird gezeichnet
     * @param g2D Das Graphics2D Objekt
     */
    private void drawLevel(Graphics2D g2D)
    {
        // Cell size comes from the brick image and matches the values the constructor stored in
        // Settings; with a 30 by 30 brick, each cell is 30 pixels square.
        int height = imageBrick.getHeight(this);
        int width;
        width = imageBrick.getWidth(this);

        // Rows 0 to 10 inclusive give 11 rows; the inclusive bound means Level must answer for y =
        // 10.
        for( int y = 0; y <= 10; y++ )
        {
            // Columns 0 to 14 inclusive give 15 columns, so the board covers 15 by 11 cells.
            for( int x = 0; x <= 14; x++ )
            {
                // Field code 0 draws grass. The three checks are independent, but a cell holds one
                // code, so at most one image is drawn per cell. Any code other than 0, 1 or 2
                // draws nothing and leaves that cell as the background.
                if(Level.getField(x, y) == 0 )
                {
                    // Pixel position is the cell index times the cell size plus a fixed 5-pixel
                    // margin. For cell (3, 2) with a 30-pixel cell, the image lands at (3*30+5,
                    // 2*30+5) = (95, 65) and is scaled to exactly one cell.
                    g2D.drawImage(imageGrass, (x*width)+5, (y*height)+5, width, height, this);
                }

                // Field code 1 draws the brick image at the same cell position.
                if(Level.getField(x, y) == 1 )
                {
                    g2D.drawImage(imageBrick, (x*width)+5, (y*height)+5, width, height, this);
                }

                // Field code 2 draws the wall image; like the others, it is scaled to the brick
                // cell size.
                if(Level.getField(x, y) == 2 )
                {
                    g2D.drawImage(imageWall, (x*width)+5, (y*height)+5, width, height, this);
                }
            }
        }

        /****************************************************************
         *	Wenn der Zweite Spielmodus gewählt ist
         *	sollen nun auch die Spielfiguren gezeichnet werden
         ***************************************************************/
        if(Level.getPlayerMode() == 1 )
        {
            // Spieler 1
            if( Level.getPlayerX(0) >= 0 ) {
                // Players are drawn after the whole grid, so they appear on top of the tile in
                // their cell. A negative X marks a player who is not placed, and that player is
                // skipped. Only X is tested, so for a placed player Y is taken as given. Position
                // uses the same formula as the tiles: a player at (1, 1) with 30-pixel cells is
                // drawn at (35, 35).
                g2D.drawImage(imagePlayer1, (Level.getPlayerX(0) * width)+5, (Level.getPlayerY(0)*height)+5, width, height, this);
            }
            // Spieler 2
            if( Level.getPlayerX(1) >= 0 ) {
                // Slots 1 to 9 repeat the same rule; each index of Level.getPlayerX/getPlayerY
                // maps to one fixed image, here index 1 to imagePlayer2.
                g2D.drawImage(imagePlayer2, (Level.getPlayerX(1) * width)+5, (Level.getPlayerY(1)*height)+5, width, height, this);
            }
            // Spieler 3
            if( Level.getPlayerX(2) >= 0 ) {
                g2D.drawImage(imagePlayer3, (Level.getPlayerX(2) * width)+5, (Level.getPlayerY(2)*height)+5, width, height, this);
            }
            // Spieler 4
            if( Level.getPlayerX(3) >= 0 ) {
                g2D.drawImage(imagePlayer4, (Level.getPlayerX(3) * width)+5, (Level.getPlayerY(3)*height)+5, width, height, this);
            }
            // Spieler 5
            if( Level.getPlayerX(4) >= 0 ) {
                g2D.drawImage(imagePlayer5, (Level.getPlayerX(4) * width)+5, (Level.getPlayerY(4)*height)+5, width, height, this);
            }
            // Spieler 6
            if( Level.getPlayerX(5) >= 0 ) {
                g2D.drawImage(imagePlayer6, (Level.getPlayerX(5) * width)+5, (Level.getPlayerY(5)*height)+5, width, height, this);
            }
            // Spieler 7
            if( Level.getPlayerX(6) >= 0 ) {
                g2D.drawImage(imagePlayer7, (Level.getPlayerX(6) * width)+5, (Level.getPlayerY(6)*height)+5, width, height, this);
            }
            // Spieler 8
            if( Level.getPlayerX(7) >= 0 ) {
                g2D.drawImage(imagePlayer8, (Level.getPlayerX(7) * width)+5, (Level.getPlayerY(7)*height)+5, width, height, this);
            }
            // Spieler 9
            if( Level.getPlayerX(8) >= 0 ) {
                g2D.drawImage(imagePlayer9, (Level.getPlayerX(8) * width)+5, (Level.getPlayerY(8)*height)+5, width, height, this);
            }
            // Spieler 10
            if( Level.getPlayerX(9) >= 0 ) {
                // Index 9 is the last slot, so at most ten players are shown; indices above 9 are
                // never read.
                g2D.drawImage(imagePlayer10, (Level.getPlayerX(9) * width)+5, (Level.getPlayerY(9)*height)+5, width, height, this);
            }
        }
    }

    /**
     * Methode - Erzeugt die Grafiken für das Spielfeld
     */
    private void loadImages() {
        // Graphic size 0 selects the files under /images/small. The block below loads thirteen
        // images in a fixed order.
        if (Settings.getGraphicSize() == 0) {

            /********************************
             *	Small Grafiken
             ********************************/

            // Loads the wall tile drawn for field code 2; the small and normal sets use the same
            // file names and differ only in folder.
            imageWall = new ImageIcon(mainFunctionClass.getResource("/images/small/wall.jpg")).getImage();
            // Loads the grass tile, drawn for field code 0.
            imageGrass = new ImageIcon(mainFunctionClass.getResource("/images/small/grass.jpg")).getImage();
            // The brick tile is loaded third, but its size is the one the constructor reads, so
            // this assignment must succeed in every branch.
            imageBrick = new ImageIcon(mainFunctionClass.getResource("/images/small/brick.jpg")).getImage();

            // Player images are numbered from 1 in their file names while Level indexes players
            // from 0, so spieler1.jpg is drawn for index 0.
            imagePlayer1 = new ImageIcon(mainFunctionClass.getResource("/images/small/player/spieler1.jpg")).getImage();
            imagePlayer2 = new ImageIcon(mainFunctionClass.getResource("/images/small/player/spieler2.jpg")).getImage();
            imagePlayer3 = new ImageIcon(mainFunctionClass.getResource("/images/small/player/spieler3.jpg")).getImage();
            imagePlayer4 = new ImageIcon(mainFunctionClass.getResource("/images/small/player/spieler4.jpg")).getImage();
            imagePlayer5 = new ImageIcon(mainFunctionClass.getResource("/images/small/player/spieler5.jpg")).getImage();
            imagePlayer6 = new ImageIcon(mainFunctionClass.getResource("/images/small/player/spieler6.jpg")).getImage();
            imagePlayer7 = new ImageIcon(mainFunctionClass.getResource("/images/small/player/spieler7.jpg")).getImage();
            imagePlayer8 = new ImageIcon(mainFunctionClass.getResource("/images/small/player/spieler8.jpg")).getImage();
            imagePlayer9 = new ImageIcon(mainFunctionClass.getResource("/images/small/player/spieler9.jpg")).getImage();
            // Last image of the small set; once it is assigned, all thirteen image fields hold a
            // value for drawLevel.
            imagePlayer10 = new ImageIcon(mainFunctionClass.getResource("/images/small/player/spieler10.jpg")).getImage();
        }
        // Graphic size 1 selects the files under /images/normal, with the same thirteen names. The
        // two conditions are checked separately, not as if/else, but a single value can match only
        // one of them. So exactly one set is loaded for 0 or 1, and none for any other value.
        if (Settings.getGraphicSize() == 1)
        {
            /********************************
             *	Normale Grafiken
             ********************************/
            // Normal-size wall tile, scaled at draw time to the normal brick size.
            imageWall = new ImageIcon(mainFunctionClass.getResource("/images/normal/wall.jpg")).getImage();
            imageGrass = new ImageIcon(mainFunctionClass.getResource("/images/normal/grass.jpg")).getImage();
            // Normal brick tile, whose dimensions become the cell size stored in Settings and used
            // by drawLevel.
            imageBrick = new ImageIcon(mainFunctionClass.getResource("/images/normal/brick.jpg")).getImage();

            // Player image for Level index 0, loaded from the normal player folder.
            imagePlayer1 = new ImageIcon(mainFunctionClass.getResource("/images/normal/player/spieler1.jpg")).getImage();
            imagePlayer2 = new ImageIcon(mainFunctionClass.getResource("/images/normal/player/spieler2.jpg")).getImage();
            imagePlayer3 = new ImageIcon(mainFunctionClass.getResource("/images/normal/player/spieler3.jpg")).getImage();
            imagePlayer4 = new ImageIcon(mainFunctionClass.getResource("/images/normal/player/spieler4.jpg")).getImage();
            imagePlayer5 = new ImageIcon(mainFunctionClass.getResource("/images/normal/player/spieler5.jpg")).getImage();
            imagePlayer6 = new ImageIcon(mainFunctionClass.getResource("/images/normal/player/spieler6.jpg")).getImage();
            imagePlayer7 = new ImageIcon(mainFunctionClass.getResource("/images/normal/player/spieler7.jpg")).getImage();
            imagePlayer8 = new ImageIcon(mainFunctionClass.getResource("/images/normal/player/spieler8.jpg")).getImage();
            imagePlayer9 = new ImageIcon(mainFunctionClass.getResource("/images/normal/player/spieler9.jpg")).getImage();
            // Final image of the normal set; loadImages then returns to the constructor, which
            // reads the brick size.
            imagePlayer10 = new ImageIcon(mainFunctionClass.getResource("/images/normal/player/spieler10.jpg")).getImage();
        }
    }
}
