package punkteArrayListenTools;

/*
**************************************************************************************
Klasse "WerteTabelle"

Punktetabelle zur Ausgabe von Werten, z.B. einer Wertetabelle x, f(x).
*************************************************************************************** 
*/
public class WerteTabelle extends PunkteTabelle {

	/** Baut das Fenster mit den Spaltennamen xName und yName. */
	public WerteTabelle(String xName, String yName) {
		super(xName, yName);
		pktFrame.setBounds(850, 20, 260, 390);
		pktFrame.setTitle("Wertetabelle");
	}
}
