package punkteArrayListenTools;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/*
**************************************************************************************
Klasse "PunkteTabelle"

Fenster mit einer Tabelle von Punkten: Spalte 0 Zeilennummer, Spalte 1 x, Spalte 2 y.
Die ausgefuellten Zeilen werden in datXList und datYList gelesen.
*************************************************************************************** 
*/
public class PunkteTabelle {

	public JFrame pktFrame;
	public JTable tablePunkte;
	public ArrayList<Double> datXList = new ArrayList<>();
	public ArrayList<Double> datYList = new ArrayList<>();
	DefaultTableModel modell;
	static final int ANZ_ZEILEN = 50;

	/** Baut das Fenster mit den Spaltennamen xName und yName. */
	public PunkteTabelle(String xName, String yName) {
		modell = new DefaultTableModel(new Object[] { "Nr", xName, yName }, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int zeile, int spalte) {
				return spalte > 0;
			}
		};
		tablePunkte = new JTable(modell);
		tablePunkte.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		tablePunkte.getColumnModel().getColumn(0).setMaxWidth(40);
		setzeZeilenzahl(ANZ_ZEILEN);
		pktFrame = new JFrame();
		pktFrame.setBounds(400, 420, 260, 666);
		pktFrame.add(new JScrollPane(tablePunkte));
	}

	/** Fuellt die Tabelle mit den Werten xWerte und yWerte (alte Daten werden geloescht). */
	public void liesDaten(String[] xWerte, String[] yWerte) {
		beendeEingabe();
		loescheDaten();
		setzeZeilenzahl(Math.max(ANZ_ZEILEN, xWerte.length));
		for (int i = 0; i < xWerte.length; i++) {
			modell.setValueAt(xWerte[i], i, 1);
			modell.setValueAt(yWerte[i], i, 2);
		}
	}

	/** Liest alle Zeilen mit x- und y-Wert in datXList und datYList (Dezimalkomma erlaubt). */
	public void punkteListeAuswerten() {
		beendeEingabe();
		datXList.clear();
		datYList.clear();
		for (int i = 0; i < modell.getRowCount(); i++) {
			String sx = zellText(i, 1), sy = zellText(i, 2);
			if (!sx.isEmpty() && !sy.isEmpty()) {
				datXList.add(Double.parseDouble(sx.replace(',', '.')));
				datYList.add(Double.parseDouble(sy.replace(',', '.')));
			}
		}
	}

	/** Loescht alle x- und y-Werte. */
	public void loescheDaten() {
		for (int i = 0; i < modell.getRowCount(); i++) {
			modell.setValueAt(null, i, 1);
			modell.setValueAt(null, i, 2);
		}
	}

	/** Setzt die Zahl der Zeilen auf n, neue Zeilen werden nummeriert. */
	public void setzeZeilenzahl(int n) {
		modell.setRowCount(n);
		for (int i = 0; i < n; i++)
			modell.setValueAt(i + 1, i, 0);
	}

	/** Uebernimmt eine noch offene Zelleingabe. */
	void beendeEingabe() {
		if (tablePunkte.isEditing())
			tablePunkte.getCellEditor().stopCellEditing();
	}

	String zellText(int zeile, int spalte) {
		Object o = modell.getValueAt(zeile, spalte);
		return o == null ? "" : o.toString().trim();
	}
}
