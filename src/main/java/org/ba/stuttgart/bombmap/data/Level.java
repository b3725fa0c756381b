/*
 * Holds one editable level as static state shared by the whole program: a 15 by 11 cell grid, ten
 * player start positions with teams, and a name, version and density. Editing calls check cells
 * through isFieldFree and clear the saved flag. save writes everything as a tagged text scheme
 * file, and load reads the same tags back. reset sets the defaults and marks every start position
 * unplaced with -1. setFile must supply the file before save or load.
 */
package org.ba.stuttgart.bombmap.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;

public class Level {
	/**
	 * The grid is indexed [x][y] with x 0-14 and y 0-10; cells hold 0 blank, 1 brick or 2 solid.
	 */
	private static int[][] level=new int[15][11];
	/**
	 * Player index 0-9 is shared by these three arrays; -1 in a position means the player is not
	 * placed yet.
	 */
	private static int[] startpos_x=new int[10];
	private static int[] startpos_y=new int[10];
	private static int[] team=new int[10];
	private static int density;
	private static String name;
	private static String version;
	/**
	 * Set true only by save, load, reset and setSaved; every editing setter sets it false.
	 */
	private static boolean saved;
	private static int playerMode = 0;
	private static int buildMode = 0;
	private static int aktivPlayer = 0;
	private static File file=null;
	/**
	 * Speichert den aktuellen Levelstand unter dem angegebenen Pfad:
	 */
	public static int save(){
		try {
			// Failing to create the file raises an IOException, caught below and returned as 3.
			PrintStream out = new PrintStream(new FileOutputStream(file));
			out.println("");
			out.println("; NOTE! This is an Atomic Bomberman Scheme File.");
			out.println("; Modify at your own risk.  It is machine-generated and updated.");
			out.println("");
			out.println("; this is an internal version control number");
			out.println("-V,"+ Level.version);
			out.println("");
			out.println("; this is the textual name of the scheme");
			out.println("-N,"+Level.name);
			
			out.println("");
			out.println("; scheme brick density (0-100 percent)");
			out.println("-B,"+Level.density);
			

			out.println("");
			out.println("; actual array data (# is solid, : is brick, . is blank)");
			out.println(";               11111"); 
			out.println(";     012345678901234");
			// Writes rows 0-10, one line per y value of the grid.
			for(int i=0;i<=10;i++){
				out.println(writeLevel(i));
			}

			out.println("");
			out.println("; player starting locations (playerno,X,Y)");
			for(int i=0;i<10;i++){
				out.println(writeStartpos(i));
			}

			out.println("");
			out.println("; powerup information; the fields are:");
			out.println("; powerup #, bornwith, has_override, override_value, forbidden");
			out.println("; (note the last text field has no effect; it is only a comment)");
			out.println("");
			
			out.println(";created with bombmap V 2.1.1 download at www.bombmap.example");
			
			out.close();
			// PrintStream keeps write errors to itself, so they are fetched here and end as 3 below.
			if(out.checkError()){
				throw new IOException();
			}
			System.out.println("Saved");
			saved=true;
			return 0;
		} catch (IOException e) {
			System.out.println("Konnte nicht speichern! IO Fehler");
			return 3;
		}
	}
	public static int load(){
		BufferedReader reader = null;
		String line;
		String[] tmpArray = new String[2];
		
		try {
			reader = new BufferedReader(new FileReader(file));
			line=reader.readLine();
			for(;line != null;line=reader.readLine()){
				// Each tag is followed by a comma, so the value starts at index 3; for example
				// "-N,Unbenannt" yields "Unbenannt".
				if(line.startsWith("-V")){
					setVersion(line.substring(3));
				}
				if(line.startsWith("-N")){
					setName(line.substring(3));
				}
				if(line.startsWith("-B")){
					setDensity(Integer.parseInt(line.substring(3)));
				}
				if(line.startsWith("-R")){
					// Row lines come from writeLevel, e.g. "-R, 3,": indices 3-4 hold the row
					// number padded to two places, index 5 is the comma and indices 6-20 are the
					// 15 cells, so column x is read at index x+6.
					int tmp=Integer.parseInt(line.substring(3,5).trim());
					for(int i=6;i<=20;i++ ){
					   // A character other than '.', ':' or '#' leaves that cell as it was.
					   if(line.charAt(i) == '.'){
							level[i-6][tmp]=0;
					   }
					   if(line.charAt(i) == ':'){
						   level[i-6][tmp]=1;
					   }
					   if(line.charAt(i) =='#'){
						   level[i-6][tmp]=2;
					   }
					}
				}
				if(line.startsWith("-S")){
					// For "-S,3,4,5,0" index 3 holds the player, and the text after index 5 splits
					// into x 4, y 5 and team 0.
					int tmp=Integer.parseInt(line.substring(3,4).trim());
					tmpArray=line.substring(5).split(",");

					startpos_x[tmp]=Integer.parseInt(tmpArray[0]);
					startpos_y[tmp]=Integer.parseInt(tmpArray[1]);
					team[tmp]=Integer.parseInt(tmpArray[2]);
				}
				
			}
			reader.close();
			System.out.println(String.valueOf(file));
			System.out.println("Geladen!");
			// The setters called while reading cleared the flag, so it is set back here.
			saved=true;
			return 0;
		} catch (FileNotFoundException e) {
			return 2;
		} catch (IOException | NumberFormatException | IndexOutOfBoundsException e) {
			return 2;
		} finally {
			try {
				if(reader != null) reader.close();
			} catch (IOException e) {
			}
		}
	}
	/**
	 * Erzeugt eine Zeile mit dem entsprechenden level für die ausgabe in die Datei.
	 * Dabei werden die gespeicherten Werte umgerechnet.
	 * 	. : leeres Feld = 0
	 *  : : zeratörbares Feld = 1
	 *  # : solides Feld = 2
	 *  
	 * @param line
	 * @return ein String mit der Zeile, die für das levelfile gebraucht wird.
	 */
	private static String writeLevel(int line){
		StringBuffer buf=new StringBuffer();
		// The array index equals the cell value, e.g. 2 writes '#'.
		char[] types={'.',':','#'};
//		Wenn die nummer <10 ist soll 1 Leerzeichen angebracht werden.
		if(line<10){
			// The extra space keeps the row number two characters wide, so cell data always begins
			// at index 6, where load expects it.
			buf.append("-R, "+line+",");
		}else{
			buf.append("-R,"+line+",");
		}
		for(int i=0;i<15;i++){
			buf.append(types[level[i][line]]);
		}
		return(buf.toString());
	}
	
	private static String writeStartpos(int Player){
		StringBuffer buf=new StringBuffer();
		buf.append("-S,"+Player+","+startpos_x[Player]+","+startpos_y[Player]+","+team[Player]);
		return(buf.toString());
	}
	
/**
 * setzte das gesamte Level auf 0 also Leere felder
 */
	public static void reset(){
		for(int x=0;x<=14;x++){
			for(int y=0;y<=10;y++){
				level[x][y]=0;
			}
		}
		// Unplaced players make isSaveAble false until all ten have a position.
		for (int i=0;i<=9;i++){
			startpos_x[i]=-1;
			startpos_y[i]=-1;
//			Player 1 ist von 0-4 und player 2 von 5-9 -> 2 teams
		}
		team[0]=0;
		team[1]=0;
		team[2]=0;
		team[3]=0;
		team[4]=0;
		team[5]=1;
		team[6]=1;
		team[7]=1;
		team[8]=1;
		team[9]=1;
		buildMode=0;
		playerMode=0;
		file=null;
		density=50;
		name="Unbenannt";
		version="1.0";
		saved=true;
	}
	/**
	 * 
	 * @param x X-koordinate
	 * @param y Y-koordinate
	 * @return 1 = Zerstöbares feld belegt
	 *		   2 = starspos
	 *		   0 = Frei
	 */
	private static int isFieldFree(int x, int y){
		// A non-zero cell returns 1 before start positions are checked, so 2 means a blank cell
		// that is a start position.
		if(level[x][y]!=0)return(1);
		for(int i=0;i<10;i++){
			if(startpos_x[i]==x && startpos_y[i]==y)return(2);
		}
		return (0);
	}
	/**
	 * Prüft ob alles in Level gesetzt wurde, alldings nicht ab der richtigkeit!
	 * @return boolean
	 */
	public static boolean isSaveAble(){
		// Only the x coordinates are checked, since setPlayerXY always sets x and y together.
		for(int i=0;i<10;i++){
			if(startpos_x[i]==-1)return false;
		}
		return true;
	}
	
	public static void setPlayerMode(int newmode){
		Level.playerMode=newmode;
	}
	public static int getPlayerMode(){
		return Level.playerMode;
	}
	public static void setFile(File newFile){
		file=newFile;
	}
	public static File getFile(){
		return file;
	}
	
	/**
	 * Setzt einen Block in einem Level
	 * @param x X-Koordinate
	 * @param y Y-Koordinate
	 * @return boolean
	 * 			true = das feld ist frei
	 * 			false = das feld ist belegt
	 */
	public static boolean setField(int x, int y){
		// Only start positions are protected; any other cell is overwritten with the current
		// buildMode, so a build mode of 0 clears a brick.
		if(isFieldFree(x,y)!=2){
			level[x][y]=Level.buildMode;
			saved=false;
			return (true);
		}else{
			return (false);
		}
	}
	/**
	 * @param x
	 * @param y
	 * @return gibt den Feldinhalt aus [x][y] zurück
	 */ 
	public static int getField(int x, int y){
		return (level[x][y]);
	}
	
	public static void setBuildMode(int mode){
		Level.buildMode=mode;
	}
	public static int getBuildMode(){
		return(Level.buildMode);
	}
	public static int getPlayerX(int player){
		return(Level.startpos_x[player]);
	}
	public static int getPlayerY(int player){
		return(Level.startpos_y[player]);
	}
	public static boolean setPlayerXY(int x, int y){
		// Needs a blank cell that is not any player's start, including the active player's own
		// current position.
		if(isFieldFree(x,y)==0){
			startpos_x[Level.aktivPlayer]=x;
			startpos_y[Level.aktivPlayer]=y;
			saved=false;
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Funktioniert nicht im normal modus.
	 * Set den aktiven Player
	 * @param player Playerzahl
	 */
	public static void setAktivPlayer(int player){
		//Damit der spieler in nur unter playerMode geändert wird.
		if(Level.playerMode==1){
			aktivPlayer=player;
		}
	}
	public static int getAktivPlayer(){
		return aktivPlayer;
	}
	/**
	 * Changes the team of whichever player is currently active.
	 */
	public static void setPlayerTeam(int newTeam){
		saved=false;
		team[Level.aktivPlayer]=newTeam;
	}
	public static int getPlayerTeam(){
		return(team[Level.aktivPlayer]);
	}
	public static void setDensity(int value){
		saved=false;
		Level.density=value;
	}
	public static int getDensity() {
		return density;
	}
	public static void setName(String newName){
		saved=false;
		Level.name=newName;
	}
	public static String getName() {
		return name;
	}
	public static void setVersion(String newVersion){
		saved=false;
		Level.version=newVersion;
	}
	public static String getVersion() {
		return version;
	}
	public static void setSaved(){
		saved=true;
	}
	public static boolean isSaved(){
		return saved;
	}
	
}
