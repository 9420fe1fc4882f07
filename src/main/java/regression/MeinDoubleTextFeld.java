package regression;

import javax.swing.JTextField;

/*
**************************************************************************************
Klasse "MeinDoubleTextFeld"

Textfeld fuer eine Dezimalzahl (Dezimalkomma erlaubt)
*************************************************************************************** 
*/
public class MeinDoubleTextFeld extends JTextField {

	private static final long serialVersionUID = 1L;

	/** Textfeld mit dem Anfangstext text. */
	public MeinDoubleTextFeld(String text) {
		super(text);
	}

	/** Liefert die Zahl im Feld. */
	public double getValue() {
		return Double.parseDouble(getText().trim().replace(',', '.'));
	}
}
