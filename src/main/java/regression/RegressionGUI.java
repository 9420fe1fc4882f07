/*
 * Builds a Swing window that fits one of ten regression models to x/y data pairs. It prints the
 * fitted function in a results area, draws the data and the curve in a coordinate-system window
 * and tabulates the curve. Data goes from the PunkteTabelle window through liesDaten into the
 * static arrays datX and datY. verarbeiteDaten then fills the coefficient array of the chosen
 * model and records that model in modellBerechnet. Drawing and the value table read only these
 * static fields, so they need a successful calculation first and follow modellBerechnet rather
 * than the current list selection. Much of the state is held in static fields shared by listeners,
 * static methods and instance methods.
 */
package regression;

import drawKoSys.DrawKoSysAc;

import formatiereDatenausgabe.DatenZuString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import selraVan.HornerTools;

import punkteArrayListenTools.PunkteTabelle;
import punkteArrayListenTools.WerteTabelle;

import regressionLin.LinReg;

import regressionNonLin.NonLinReg;

/*
**************************************************************************************
Klasse "RegressionGUI"

Oberflaeche fuer verschiedene Regressionsmodelle (linear, polynomial, exponentiell,
logarithmisch, Potenz, gebrochen rational, logistisch) mit Ergebnisausgabe,
grafischer Darstellung und Wertetabelle der Regressionsfunktion
*************************************************************************************** 
*/
public class RegressionGUI extends JFrame {

	private static final long serialVersionUID = 1L;
	private static final String VERSION = "V1.3  (C) Nw  02-2020 bis 08-2025";
	private JPanel contentPane;

//Main-Codes /////////////////////////////////////////////////////////////////
/**
 * Launch the application.
 */
	public static void main(String[] args) {
		// The frame is built and shown on the Swing event dispatch thread. An exception thrown
		// while building it is only printed, and then no window appears.
		EventQueue.invokeLater(new Runnable() {
		    @Override
		    public void run() {
		        try {
		            RegressionGUI frame = new RegressionGUI();
		            frame.setVisible(true); // Launcher zeigt Fenster direkt
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		    }
		});
	}

//Deklarationen /////////////////////////////////////////////////////////////////
	static JComboBox<String> comboBoxRegression = new JComboBox<>();
	/**
	 * Its items are the integers 2 to 9, so the polynomial degree is the selected index plus 2. It
	 * is enabled only while model 2 is selected in comboBoxRegression, whose selected index
	 * numbers the models in every switch below.
	 */
	static JComboBox<Integer> cmbBoxnPolyRegression = new JComboBox<>();
	/**
	 * Holds the bound g of the logistic model with known g and is read in case 8 of
	 * verarbeiteDaten. The model list enables it only for index 8.
	 */
	private static final MeinDoubleTextFeld tfgRegression = new MeinDoubleTextFeld("2000");
	/**
	 * The selected index equals the number of decimal places, 0 to 16, and is copied into
	 * nkStellen whenever the selection changes.
	 */
	private static final JComboBox<String> comboBoxNackommastellen = new JComboBox<>();
	/**
	 * These two boxes are enabled only for the linear models 0 and 1, because only cases 0 and 1
	 * of zeichnePolynomGraphen read them to draw a second line or deviation squares.
	 */
	private static final JCheckBox chckbx2teGerade = new JCheckBox("2. Gerade  ");
	private static final JCheckBox chckbxSchwerpunkt = new JCheckBox("Schwerpunkt");
	private static final JCheckBox chckbxFehlerquadrate = new JCheckBox("Fehlerquadrate");
	/**
	 * Each calculation that passes liesDaten appends a new block here. The text is cleared only
	 * once, in the constructor, so earlier results stay visible above newer ones.
	 */
	private static final JTextArea taErgebnisse = new JTextArea();
	/**
	 * Number of decimal places for formatted results and value-table cells. It is read at
	 * formatting time, so a change affects only output produced afterwards.
	 */
	private static int nkStellen;
	static String sMul = "\u00B7"; // Malpunkt
	static String sDelta = "\u0394"; // Delta (groß)

// Grafik
	static String titelGrafikFenster = "Regression Nw 02-2020 bis 08-2025   Nur bei x:y = 1:1 sind Fehlerquadrate korrekt !";
	/**
	 * Created when the class is initialised, before any frame exists. zeigeGrafik fills its
	 * coordinate window and zeichneDaten makes it visible.
	 */
	static DrawKoSysAc drawKos = new DrawKoSysAc(titelGrafikFenster);

// Daten
	static String titelDatenTabelle = "Regression - Daten";
	/**
	 * Editable point table shown in its own window. The example buttons fill it, and liesDaten
	 * reads its datXList and datYList.
	 */
	PunkteTabelle tabelleRegression = new PunkteTabelle("xDat", "yDat");
	public int anzahlBeispiele = 9;
	/**
	 * One button per example data set. The constructor indexes nine names, nine tooltips and nine
	 * listeners, so anzahlBeispiele has to stay at 9 to match them.
	 */
	public JButton[] btnBsp = new JButton[anzahlBeispiele];
	/**
	 * Holds the example fetched last: row 0 has the x strings and row 1 the y strings.
	 */
	String[][] sTmp;
	/**
	 * Separate table window that erzeugeWertetabelleFx fills with x values and function values as
	 * strings.
	 */
	WerteTabelle pktTab = new WerteTabelle("x", "y"); // zur Regressions-Funktionsauswertung
	/**
	 * datX and datY are parallel arrays of length anzDaten, and index i forms the i-th data pair.
	 * Both are replaced by new arrays on every read that passes all checks.
	 */
	static double[] datX;
	static double[] datY;
	/**
	 * Centroid of the data as returned by LinReg.schwerpunkt. When the cross is drawn, [0] is its
	 * x and [1] its y.
	 */
	static double[] sP;
	static double[] mRegr0; // für lineare Regression durch den Ursprung
	static double[] linRegVek; // linRegVek[0] = b ; [1] = m ; [2] = b2 ; [3] = m2
	static double[] ergPoly; // für polynomiale Regression
	static double[] a_k; // für exponentielle Regression
	/**
	 * Models 4 to 7 share this array, so only modellBerechnet tells which formula its two values
	 * belong to.
	 */
	static double[] a_c; // für logarithmische, Potenz- und gebr.rat. Regression
	static double[] a_d; // für logistische Regression
	/**
	 * Holds the comboBoxRegression index 0 to 9 captured at calculation time. Choosing another
	 * model later leaves it unchanged until the next calculation.
	 */
	static int modellBerechnet = -1; // Modell der letzten gelungenen Berechnung, -1 = keines
	static int anzDaten;
	/**
	 * Set by liesDaten. When false it blocks verarbeiteDaten and the redraws triggered from the
	 * graphics window's input fields.
	 */
	boolean datenOK;
	/**
	 * Reused twice. definiereGrafikFenster stores the padded data range here, and
	 * zeichnePolynomGraphen then overwrites xmin and xmax with the visible x bounds of the
	 * graphics window.
	 */
	static double xmin, xmax, ymin, ymax;
	static double xSk, ySk; // Skalierungsfaktoren

	/**
	 * Create the frame.
	 **************************************
	 **************************************/
	public RegressionGUI() {
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setBounds(670, 420, 1041, 666);
		setTitle("Regressionsmodelle V1.3  (C) Nw  02-2020 bis 08-2025");
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		JPanel pnlAusgabesteuerung = new JPanel();
		contentPane.add(pnlAusgabesteuerung, BorderLayout.NORTH);
		// The control strip on top has a preferred height of 120. The results area in the centre
		// of the BorderLayout takes the remaining space.
		pnlAusgabesteuerung.setPreferredSize(new Dimension(700, 120));
		pnlAusgabesteuerung.setLayout(new BoxLayout(pnlAusgabesteuerung, BoxLayout.X_AXIS));

		JScrollPane scrollPaneAusgabe = new JScrollPane(taErgebnisse);
		contentPane.add(scrollPaneAusgabe, BorderLayout.CENTER);
		scrollPaneAusgabe
				.setViewportBorder(new TitledBorder(null, " Ergebnisse ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLUE));
		taErgebnisse.setFont(new Font("Monospaced", Font.BOLD, 14));
		// Long formula lines wrap at the window edge instead of running off to the right.
		taErgebnisse.setLineWrap(true);
		taErgebnisse.setText("");

		JPanel pnlRegressionsModell = new JPanel();
		pnlRegressionsModell
				.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
						"     Regressionsmodell w\u00E4hlen     ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlRegressionsModell.setPreferredSize(new Dimension(160, 100));
		pnlRegressionsModell.setBackground(new Color(255, 245, 238));
		// Three grid rows, filled by the model list panel and the panel with the degree and g
		// inputs.
		pnlRegressionsModell.setLayout(new GridLayout(3, 0, 2, 5));
		pnlAusgabesteuerung.add(pnlRegressionsModell);

		JPanel pnlRegression = new JPanel();
		pnlRegression.setLayout(new BoxLayout(pnlRegression, BoxLayout.X_AXIS));
		pnlRegression.setOpaque(false);
		pnlRegressionsModell.add(pnlRegression);

		// The position of each label is the model number used by every switch on modellBerechnet
		// and comboBoxRegression. Entries can only be reordered together with those cases.
		String[] modelRegressionFeld = { "m " + sMul + " x  linear (Ursprung)", "m " + sMul + " x + b  linear",
				"ax^n + bx^(n-1) + ... polynomial",
				"a " + sMul + " e^(k " + sMul + " x) exponentiell", "a + c " + sMul + " ln(x) logarithmisch",
				"a " + sMul + " x^c potenz (geometrisch)", "1 / (a " + sMul + " x + c) gebr.rat.", "x / (a " + sMul + " x + c) gebr.rat.2",
				"g / [1 + a " + sMul + " e^(d " + sMul + " x)] ;  g bekannt ; logist.", "dito, aber g unbekannt ;  logistisch" };

		comboBoxRegression.setBackground(new Color(255, 255, 224));
		comboBoxRegression.setPreferredSize(new Dimension(150, 22));
		for (int i = 0; i < modelRegressionFeld.length; i++) {
			comboBoxRegression.addItem(modelRegressionFeld[i]);
		}
		// Keeps the inputs in step with the model. The degree is enabled only for the polynomial,
		// g only for the logistic model with known g, and the second line and deviation squares
		// only for indexes 0 and 1.
		comboBoxRegression.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cmbBoxnPolyRegression.setEnabled(comboBoxRegression.getSelectedIndex() == 2);
				tfgRegression.setEnabled(comboBoxRegression.getSelectedIndex() == 8);
				if (comboBoxRegression.getSelectedIndex() < 2) {
					chckbx2teGerade.setEnabled(true);
					chckbxFehlerquadrate.setEnabled(true);
				} else {
					chckbx2teGerade.setEnabled(false);
					chckbxFehlerquadrate.setEnabled(false);
				}
			}
		});
		// The listener is already registered, so this change from the automatically selected first
		// entry to index 1 runs it once. The enable states therefore fit linear regression when
		// the window opens.
		comboBoxRegression.setSelectedIndex(1);
		// Ten rows show the whole model list without a scrollbar.
		comboBoxRegression.setMaximumRowCount(10);
		pnlRegression.add(comboBoxRegression);

//****************
		JPanel pnlRegressionsVar = new JPanel();
		pnlRegressionsVar.setOpaque(false);
		pnlRegressionsModell.add(pnlRegressionsVar);

		cmbBoxnPolyRegression.setBackground(new Color(255, 255, 224));
		cmbBoxnPolyRegression.setPreferredSize(new Dimension(38, 22));
		for (int i = 2; i < 10; i++) {
			cmbBoxnPolyRegression.addItem(i);
		}
		// Index 0 stands for degree 2.
		cmbBoxnPolyRegression.setSelectedIndex(0);
		pnlRegressionsVar.add(cmbBoxnPolyRegression);

		JLabel lblgRegression = new JLabel("        g = ");
		pnlRegressionsVar.add(lblgRegression);

		tfgRegression.setPreferredSize(new Dimension(50, 20));
		tfgRegression.setFont(new Font("Arial", Font.BOLD, 13));
		pnlRegressionsVar.add(tfgRegression);

//****************************************
		JPanel pnlDatenEingabe = new JPanel();
		pnlDatenEingabe.setPreferredSize(new Dimension(100, 100));
		pnlDatenEingabe.setLayout(new BoxLayout(pnlDatenEingabe, BoxLayout.X_AXIS));
		pnlDatenEingabe
				.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Daten eingeben  ", TitledBorder.LEADING,
						TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlDatenEingabe.setBackground(new Color(240, 255, 255));
		pnlAusgabesteuerung.add(pnlDatenEingabe);

		JButton btnDatenTabelle = new JButton();
		// Icons are loaded as classpath resources under /regression/icons. The other buttons use
		// the same pattern.
		btnDatenTabelle.setIcon(new ImageIcon(RegressionGUI.class.getResource("/regression/icons/tabelle 24x24.png")));
		btnDatenTabelle.setPreferredSize(new Dimension(30, 30));
		btnDatenTabelle.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		btnDatenTabelle.setToolTipText("Zeige Datentabelle");
		btnDatenTabelle.addActionListener(new ActionListener() { // extra Frame/Fenster zur Daten-Eingabe
			public void actionPerformed(ActionEvent arg0) {
				tabelleRegression.pktFrame.setVisible(true); // extra Frame/Fenster zur Daten-Eingabe
			}
		});
		pnlDatenEingabe.add(btnDatenTabelle);
//**************************************

		JPanel pnlDatenBeispiele = new JPanel();
		pnlDatenBeispiele.setPreferredSize(new Dimension(100, 100));
		pnlDatenBeispiele.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Beispiele  ", TitledBorder.LEADING,
				TitledBorder.TOP, null, Color.DARK_GRAY));
		pnlDatenBeispiele.setBackground(new Color(240, 255, 255));
		pnlDatenEingabe.add(pnlDatenBeispiele);
		String[] sNrFeld = { "eins", "zwei", "drei", "vier", "fuenf", "sechs", "sieben", "acht", "neun" };
		String[] sToolFeld = { "Lin Reg", "Lin Reg", "Polynom Reg", "Potenz Reg", "Exponentielle Reg", "Logarithmische Reg",
				"gebr.rat.Reg", "Logistische Reg", "Logistische Reg" };
		// Icon file names are built from sNrFeld plus a fixed size suffix, so each of the nine
		// entries needs a matching resource.
		for (int iBsp = 0; iBsp < anzahlBeispiele; iBsp++) {
			btnBsp[iBsp] = new JButton();
			btnBsp[iBsp].setIcon(new ImageIcon(RegressionGUI.class.getResource("/regression/icons/" + sNrFeld[iBsp] + " 12x12.png")));
			btnBsp[iBsp].setPreferredSize(new Dimension(18, 18));
			btnBsp[iBsp].setToolTipText(sToolFeld[iBsp]);
			pnlDatenBeispiele.add(btnBsp[iBsp]);
		}
		// Each example button passes its own fixed index to BeispieleRegression.holeDaten and
		// hands row 0 as x and row 1 as y to the data table. Only the index differs between the
		// nine listeners.
		btnBsp[0].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				sTmp = BeispieleRegression.holeDaten(0);
				tabelleRegression.liesDaten(sTmp[0], sTmp[1]);
			}
		});
		btnBsp[1].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				sTmp = BeispieleRegression.holeDaten(1);
				tabelleRegression.liesDaten(sTmp[0], sTmp[1]);
			}
		});
		btnBsp[2].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				sTmp = BeispieleRegression.holeDaten(2);
				tabelleRegression.liesDaten(sTmp[0], sTmp[1]);
			}
		});
		btnBsp[3].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				sTmp = BeispieleRegression.holeDaten(3);
				tabelleRegression.liesDaten(sTmp[0], sTmp[1]);
			}
		});
		btnBsp[4].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				sTmp = BeispieleRegression.holeDaten(4);
				tabelleRegression.liesDaten(sTmp[0], sTmp[1]);
			}
		});
		btnBsp[5].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				sTmp = BeispieleRegression.holeDaten(5);
				tabelleRegression.liesDaten(sTmp[0], sTmp[1]);
			}
		});
		btnBsp[6].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				sTmp = BeispieleRegression.holeDaten(6);
				tabelleRegression.liesDaten(sTmp[0], sTmp[1]);
			}
		});
		btnBsp[7].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				sTmp = BeispieleRegression.holeDaten(7);
				tabelleRegression.liesDaten(sTmp[0], sTmp[1]);
			}
		});
		btnBsp[8].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				sTmp = BeispieleRegression.holeDaten(8);
				tabelleRegression.liesDaten(sTmp[0], sTmp[1]);
			}
		});
//**************************************

		JPanel pnlBerechneRegression = new JPanel();
		pnlBerechneRegression.setPreferredSize(new Dimension(90, 100));
		pnlBerechneRegression
				.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  FktTerme berechnen  ", TitledBorder.LEADING,
						TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlBerechneRegression.setBackground(new Color(255, 250, 240));
		pnlBerechneRegression.setLayout(new BoxLayout(pnlBerechneRegression, BoxLayout.Y_AXIS));
		pnlAusgabesteuerung.add(pnlBerechneRegression);

		JPanel pnlBerechne = new JPanel();
		pnlBerechneRegression.add(pnlBerechne);
		pnlBerechne.setMinimumSize(new Dimension(100, 50));
		pnlBerechne.setOpaque(false);
		pnlBerechne.setPreferredSize(new Dimension(40, 90));

		// This button is the only trigger for a calculation. The graphics and value-table buttons
		// only use the result it stores.
		JButton btnBerechne = new JButton();
		btnBerechne.setBackground(new Color(176, 224, 230));
		btnBerechne.setToolTipText("Starte Berechnung");
		btnBerechne.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		btnBerechne.setIcon(new ImageIcon(RegressionGUI.class.getResource("/regression/icons/ok 45x28.png")));
		btnBerechne.setFont(new Font("Arial", Font.BOLD, 11));
		btnBerechne.setPreferredSize(new Dimension(52, 36));
		btnBerechne.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				berechneFunktionsterme();
			}
		});
		pnlBerechne.add(btnBerechne);

		JPanel pnlGenauigkeit = new JPanel();
		pnlGenauigkeit.setOpaque(false);
		pnlGenauigkeit.setPreferredSize(new Dimension(130, 90));
		pnlGenauigkeit.setBackground(new Color(240, 248, 255));
		pnlBerechneRegression.add(pnlGenauigkeit);

		comboBoxNackommastellen.setPreferredSize(new Dimension(150, 25));
		comboBoxNackommastellen.setFont(new Font("Arial", Font.BOLD, 12));
		comboBoxNackommastellen.setBackground(new Color(230, 230, 250));
		// Adds the entries 0 to 16 Nachkommastellen. The text is never parsed; only the index is
		// used.
		for (int i = 0; i < 17; i++)
			comboBoxNackommastellen.addItem(Integer.toString(i) + " Nachkommastellen");
		// Five decimal places by default.
		comboBoxNackommastellen.setSelectedIndex(5);
		// Read once here because the listener is added below, after the default selection, and
		// never sees it.
		nkStellen = comboBoxNackommastellen.getSelectedIndex();
		comboBoxNackommastellen.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// itemStateChanged fires for the deselected entry and for the newly selected one.
				// Reading the index on both events leaves nkStellen at the new selection.
				nkStellen = comboBoxNackommastellen.getSelectedIndex();
			}
		});
		pnlGenauigkeit.add(comboBoxNackommastellen);

//******************************************
		JPanel pnlGrafikZeigen = new JPanel();
		pnlGrafikZeigen.setPreferredSize(new Dimension(100, 200));
		pnlGrafikZeigen
				.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Grafik zeigen  ", TitledBorder.LEADING,
						TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlGrafikZeigen.setBackground(new Color(240, 255, 255));
		pnlGrafikZeigen.setLayout(new BoxLayout(pnlGrafikZeigen, BoxLayout.X_AXIS));
		pnlAusgabesteuerung.add(pnlGrafikZeigen);

		JButton btnZeigeGrafik = new JButton();
		btnZeigeGrafik.setOpaque(false);
		btnZeigeGrafik.setToolTipText("Zeige Grafik");
		btnZeigeGrafik.setIcon(new ImageIcon(RegressionGUI.class.getResource("/regression/icons/PkteGrf 24x24.png")));
		btnZeigeGrafik.setPreferredSize(new Dimension(30, 30));
		btnZeigeGrafik.setLayout(new FlowLayout(FlowLayout.CENTER, 6, 6));
		// Each click resets the plot ranges from the current data before drawing, and refuses to
		// draw when no calculation has succeeded.
		btnZeigeGrafik.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				zeigeGrafik();
			}
		});
		pnlGrafikZeigen.add(btnZeigeGrafik);

		JPanel pnlZusaetzliches = new JPanel();
		pnlZusaetzliches
				.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  zus\u00E4tzlich:  ", TitledBorder.LEADING,
						TitledBorder.TOP, null, Color.DARK_GRAY));
		pnlZusaetzliches.setOpaque(false);
		pnlZusaetzliches.setPreferredSize(new Dimension(100, 120));
		pnlZusaetzliches.setBackground(new Color(240, 248, 255));
		pnlZusaetzliches.setLayout(new GridLayout(3, 0, 2, 2));
		pnlGrafikZeigen.add(pnlZusaetzliches);

		chckbx2teGerade.setOpaque(false);
		chckbx2teGerade.setPreferredSize(new Dimension(80, 70));
		pnlZusaetzliches.add(chckbx2teGerade);

		chckbxSchwerpunkt.setOpaque(false);
		chckbxSchwerpunkt.setPreferredSize(new Dimension(80, 70));
		pnlZusaetzliches.add(chckbxSchwerpunkt);

		chckbxFehlerquadrate.setOpaque(false);
		chckbxFehlerquadrate.setPreferredSize(new Dimension(80, 70));
		pnlZusaetzliches.add(chckbxFehlerquadrate);

//*********************************************
		JPanel pnlWertetabelle = new JPanel();
		pnlWertetabelle.setPreferredSize(new Dimension(80, 100));
		pnlWertetabelle.setBackground(new Color(255, 248, 220));
		pnlWertetabelle
				.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, new Color(255, 255, 255), new Color(160, 160, 160)),
						"  Wertetabelle  ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlAusgabesteuerung.add(pnlWertetabelle);

		JPanel pnlWertetab1 = new JPanel();
		pnlWertetab1.setPreferredSize(new Dimension(70, 100));
		pnlWertetab1.setOpaque(false);
		pnlWertetabelle.add(pnlWertetab1);

		JPanel pnlWertetab2 = new JPanel();
		pnlWertetab2.setPreferredSize(new Dimension(70, 100));
		pnlWertetab2.setOpaque(false);
		pnlWertetabelle.add(pnlWertetab2);

		// Label the two fields beside them: start and end x separated by a space, and the step Δx.
		JLabel lblWertetab1 = new JLabel("xa  xe");
		lblWertetab1.setPreferredSize(new Dimension(50, 20));
		pnlWertetab1.add(lblWertetab1);
		JLabel lblWertetab2 = new JLabel(sDelta + " x");
		lblWertetab2.setPreferredSize(new Dimension(50, 20));
		pnlWertetab1.add(lblWertetab2);

		// tfxBereich and tfxDelta are static fields declared further down. Static initialisers run
		// when the class is loaded, so both already exist when the constructor uses them.
		tfxBereich.setPreferredSize(new Dimension(70, 20));
		pnlWertetab2.add(tfxBereich);

		tfxDelta.setPreferredSize(new Dimension(70, 20));
		pnlWertetab2.add(tfxDelta);

		JButton btnWerteTabelle = new JButton();
		btnWerteTabelle.setPreferredSize(new Dimension(30, 30));
		btnWerteTabelle.setIcon(new ImageIcon(RegressionGUI.class.getResource("/regression/icons/pktTabelle 24x24.png")));
		btnWerteTabelle.setToolTipText("Zeige Wertetabelle");
		btnWerteTabelle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				erzeugeWertetabelleFx();
			}
		});
		pnlWertetab1.add(btnWerteTabelle);
//*********************************

		registriereGrafikListeners();
		// Opens the data table at start so points can be entered right away; the table button
		// reopens it later.
		initDatenTabelle();

	} // **** end constructor ********

//*****************************************************************
	void registriereGrafikListeners() {

		// Hooks into the static input fields of the graphics window. Leaving the x range, y range,
		// scaling or axis label field makes DrawKoSysAc re-read it, but only once
		// DrawKoSysAc.bufKos is non-null. If the last read data were valid, the curve and points
		// are then drawn again.
		DrawKoSysAc.tfxBereich.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent arg0) {
				if (DrawKoSysAc.bufKos != null) {
					DrawKoSysAc.xBereichNeu(); // neu einlesen
					if (datenOK)
						zeichneDaten();
				}
			}
		});
		DrawKoSysAc.tfyBereich.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent arg0) {
				if (DrawKoSysAc.bufKos != null) {
					DrawKoSysAc.yBereichNeu(); // neu einlesen
					if (datenOK)
						zeichneDaten();
				}
			}
		});
		DrawKoSysAc.tfSkalierung.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent arg0) {
				if (DrawKoSysAc.bufKos != null) {
					DrawKoSysAc.skalierungNeu();
					if (datenOK)
						zeichneDaten();
				}
			}
		});
		DrawKoSysAc.tfAchsenBezeichnung.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent arg0) {
				if (DrawKoSysAc.bufKos != null) {
					DrawKoSysAc.achsBeschriftungNeu();
					if (datenOK)
						zeichneDaten();
				}
			}
		});
		// Re-reads the grid width without the bufKos check used in the text field listeners above,
		// then redraws when datenOK is set.
		DrawKoSysAc.comboBoxRaster.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				DrawKoSysAc.rasterBreiteNeu(); // neu auslesen
				if (datenOK)
					zeichneDaten();
			}
		});
	}

//***********************************************
	void initDatenTabelle() {
		tabelleRegression.pktFrame.setVisible(true);
		tabelleRegression.pktFrame.setTitle(titelDatenTabelle);
	}

//**********************************************

	static void fehlerMeldung(String sErr) {
		// Shows a modal message box without a parent frame and waits until it is closed. Every
		// input and calculation error in this class is reported through it.
		JOptionPane.showMessageDialog(null, sErr);
	}

	// **********************************************
	void berechneFunktionsterme() {
		// The calculation runs only when liesDaten left datenOK true. Otherwise an error message
		// has already been shown and the results area stays unchanged.
		liesDaten();
		if (datenOK)
			verarbeiteDaten();
	}

	// **********************************************
	void liesDaten() {
		// Checks the table in order: empty, fewer than 3 pairs, then the polynomial degree against
		// the number of points. Each failure shows a message, sets datenOK to false and returns
		// before datX and datY are touched, so the arrays from the last successful read stay in
		// place.
		int i = 0;
		datenOK = true;

		// Called before datXList is read, so the lists evaluated here are the data source for
		// everything below.
		tabelleRegression.punkteListeAuswerten();
		anzDaten = tabelleRegression.datXList.size();
		if (anzDaten == 0) {
			fehlerMeldung("Punkteliste leer !");
			datenOK = false;
			return;
		}
		if (anzDaten < 3) {
			fehlerMeldung("Mindestens 3 Datenpaare erforderlich !");
			datenOK = false;
			return;
		}

// max Grad des Polynoms muss kleiner als anzDaten sein !
		if ((comboBoxRegression.getSelectedIndex() == 2) && (cmbBoxnPolyRegression.getSelectedIndex() > (anzDaten - 3))) {
			fehlerMeldung("Für " + anzDaten + "Punkte darf das Polynom höchstens den Grad n = " + (anzDaten - 1) + " haben !");
			datenOK = false;
			return;
		}

		// Copies the list values into new arrays, so later edits in the table do not change the
		// data of a finished calculation.
		datX = new double[anzDaten];
		datY = new double[anzDaten];
		for (i = 0; i < anzDaten; i++) {
			datX[i] = tabelleRegression.datXList.get(i);
			datY[i] = tabelleRegression.datYList.get(i);
		}
		// The centroid is computed for every model. verarbeiteDaten prints it and zeichneDaten
		// draws it when the box is checked.
		sP = LinReg.schwerpunkt(datX, datY);
	}

//**********************************************
	static void verarbeiteDaten() {
		// modellBerechnet is set before the fit and reset to -1 in each catch block. After a
		// failed fit, zeigeGrafik and the value table then refuse to run instead of using the
		// coefficients of an earlier fit. The output is the data table and centroid first, then
		// one block for the model, then an empty line.
		modellBerechnet = comboBoxRegression.getSelectedIndex(); // Grafik und Wertetabelle folgen diesem Modell
		taErgebnisse.append(DatenZuString.tabelleXYzuString("Daten:", datX, datY, nkStellen));
		taErgebnisse.append(DatenZuString.punktZuString("Schwerpunkt S", sP, nkStellen) + "\n");

		// Cases 0 and 1 have no exception handling. In the other eight, a failing fit shows its
		// exception message and the squared-deviation line is not printed.
		switch (comboBoxRegression.getSelectedIndex()) {
		case 0: // m1*x lin.Regr.durch den Ursprung
			mRegr0 = LinReg.regressionLin0(datX, datY); // [0] und [1] Gleichungen der Geraden (y = m * x); [2] =
														// Korrelationskoeffizient;
														// [3] bzw. [4] Abweichungsquadratsumme bei der jeweiligen
														// Geradenbeschreibung
			taErgebnisse.append("Lineare Regression (Ursprungsgerade):\n");
			taErgebnisse.append("Gerade1:  y = " + DatenZuString.doubleZuFormatStr(mRegr0[0], 3, nkStellen) + " " + sMul
					+ " x       Summe quadr.Abweichungen: " + DatenZuString.formatStr(mRegr0[3], nkStellen) + "\n");
			taErgebnisse.append("Gerade2:  y = " + DatenZuString.doubleZuFormatStr(mRegr0[1], 3, nkStellen) + " " + sMul
					+ " x       Summe quadr.Abweichungen: " + DatenZuString.formatStr(mRegr0[4], nkStellen) + "\n");
			taErgebnisse.append("Korrelationskoeffizient:  r = " + DatenZuString.formatStr(mRegr0[2], nkStellen) + "\n");
			break;

		case 1: // m*x + b lin.Regr.
			linRegVek = LinReg.regressionLin(datX, datY); // [0] und [1] Koeff. der 1. Geraden, [2] und [3] Koeff. der
															// 2. Geraden; [4] = Korrelationskoeffizient; [5] und [6]
															// Abweichungsquadratsumme bei der
															// jeweiligen Geradenbeschreibung
			taErgebnisse.append("Lineare Regression:\n");
			// Splits the result into one [b, m] pair per line, constant first, in the same
			// lowest-first order as the polynomial coefficients passed to polKoeffZuString.
			double[] g1 = { linRegVek[0], linRegVek[1] };
			double[] g2 = { linRegVek[2], linRegVek[3] };
			taErgebnisse.append(DatenZuString.polKoeffZuString("Gerade1:  y", g1, 0,
					0, nkStellen) + "          Summe quadr.Abweichungen: " + DatenZuString.formatStr(linRegVek[5], nkStellen) + "\n");
			taErgebnisse.append(DatenZuString.polKoeffZuString("Gerade2:  y", g2, 0,
					0, nkStellen) + "          Summe quadr.Abweichungen: " + DatenZuString.formatStr(linRegVek[6], nkStellen) + "\n");
			taErgebnisse.append("Korrelationskoeffizient:  r = " + DatenZuString.formatStr(linRegVek[4], nkStellen) + "\n");
			break;

		case 2: // Polynom
			// Index 0 to 7 becomes degree 2 to 9.
			int nPoly = cmbBoxnPolyRegression.getSelectedIndex() + 2;
			ergPoly = new double[nPoly + 1]; // globale Polynomkoeffizienten: [0] = a0, [1] = a1, ...[n] = an
			try {
				ergPoly = NonLinReg.regressionPoly(datX, datY, nPoly, true);
			} catch (Exception e) {
				fehlerMeldung(e.getMessage());
				modellBerechnet = -1; // keine Kurve zu alten Koeffizienten
				break;
			}
			taErgebnisse.append(DatenZuString.polKoeffZuString("p" + nPoly + "(x)", ergPoly, 0, 0, nkStellen) + "\n");
			// Only reached when the fit succeeded; it reads the sum the fit just stored in NonLinReg.
			taErgebnisse.append(
					"Summe quadr.Abweichungen:  " + DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen, nkStellen) + "\n");
			break;

		case 3: // exponentielle Regression
			try {
				a_k = NonLinReg.expReg(datX, datY); // [0] ... a; [1] ... k
				String sa = DatenZuString.doubleZuFormatStr(a_k[0], 0, nkStellen);
				String sk = DatenZuString.doubleZuFormatStr(a_k[1], 0, nkStellen);
				taErgebnisse.append("y = " + sa + sMul + "e^(" + sk + sMul + "x) \n");
			} catch (Exception e) {
				fehlerMeldung(e.getMessage());
				modellBerechnet = -1; // keine Kurve zu alten Koeffizienten
				break;
			}
			taErgebnisse.append(
					"Summe quadr.Abweichungen:  " + DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen, nkStellen) + "\n");
			break;

		case 4: // logarithmische Regression
			try {
				a_c = NonLinReg.logReg(datX, datY); // [0] ... a; [1] ... c
				String sa = DatenZuString.doubleZuFormatStr(a_c[0], 0, nkStellen);
				String sc = DatenZuString.doubleZuFormatStr(a_c[1], 0, nkStellen);
				taErgebnisse.append("y = " + sa + " + " + sc + sMul + "ln(x) \n");
			} catch (Exception e) {
				fehlerMeldung(e.getMessage());
				modellBerechnet = -1; // keine Kurve zu alten Koeffizienten
				break;
			}
			taErgebnisse.append(
					"Summe quadr.Abweichungen:  " + DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen, nkStellen) + "\n");
			break;

		case 5: // Potenzregression
			try {
				a_c = NonLinReg.potenzReg(datX, datY); // [0] ... a; [1] ... c
				String sa = DatenZuString.doubleZuFormatStr(a_c[0], 0, nkStellen);
				String sc = DatenZuString.doubleZuFormatStr(a_c[1], 0, nkStellen);
				taErgebnisse.append("y = " + sa + sMul + " x^" + sc + "\n");
			} catch (Exception e) {
				fehlerMeldung(e.getMessage());
				modellBerechnet = -1; // keine Kurve zu alten Koeffizienten
				break;
			}
			taErgebnisse.append(
					"Summe quadr.Abweichungen:  " + DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen, nkStellen) + "\n");
			break;

		case 6: // gebr.rat.Regression
			try {
				a_c = NonLinReg.gebrRatioReg(datX, datY); // [0] ... a; [1] ... c
				// Only the magnitude of a_c[0] is printed and its sign becomes the operator. With
				// a_c[0] = -2.5 and a_c[1] = 0.4 the line reads y = 1 / (0.4· x - 2.5), with
				// digits set by nkStellen, instead of showing + -2.5.
				String sa = DatenZuString.doubleZuFormatStr(Math.abs(a_c[0]), 0, nkStellen);
				String vz = "+ ";
				if (a_c[0] < 0)
					vz = "- ";
				String sc = DatenZuString.doubleZuFormatStr(a_c[1], 0, nkStellen);
				taErgebnisse.append("y = 1 / (" + sc + sMul + " x " + vz + sa + ") \n");
			} catch (Exception e) {
				fehlerMeldung(e.getMessage());
				modellBerechnet = -1; // keine Kurve zu alten Koeffizienten
				break;
			}
			taErgebnisse.append(
					"Summe quadr.Abweichungen:  " + DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen, nkStellen) + "\n");
			break;

		case 7: // gebr.rat.Regression2
			try {
				a_c = NonLinReg.gebrRatio2Reg(datX, datY); // [0] ... a; [1] ... c
				// Same sign handling as model 6, with x as the numerator.
				String sa = DatenZuString.doubleZuFormatStr(Math.abs(a_c[0]), 0, nkStellen);
				String vz = "+ ";
				if (a_c[0] < 0)
					vz = "- ";
				String sc = DatenZuString.doubleZuFormatStr(a_c[1], 0, nkStellen);
				taErgebnisse.append("y = x / (" + sc + sMul + " x " + vz + sa + ") \n");
			} catch (Exception e) {
				fehlerMeldung(e.getMessage());
				modellBerechnet = -1; // keine Kurve zu alten Koeffizienten
				break;
			}
			taErgebnisse.append(
					"Summe quadr.Abweichungen:  " + DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen, nkStellen) + "\n");
			break;

		case 8: { // logistische Regression, g bekannt
			// g is read from the field when the calculation starts. On success the displayed g is
			// a_d[2] as returned by the fit, and fkt uses that same value.
			double g = tfgRegression.getValue();
			String sg = DatenZuString.doubleZuFormatStr(g, 0, 5);
			try {
				a_d = NonLinReg.logistischReg(datX, datY, g); // [0] ... a; [1] ... d; [2] ... g
				String sa = DatenZuString.doubleZuFormatStr(a_d[0], 0, nkStellen);
				String sd = DatenZuString.doubleZuFormatStr(a_d[1], 0, nkStellen);
				sg = DatenZuString.doubleZuFormatStr(a_d[2], 0, nkStellen);
				taErgebnisse.append("y = " + sg + " / [ 1 + " + sa + sMul + " e^(" + sd + sMul + "x) ] \n");
			} catch (Exception e) {
				fehlerMeldung(e.getMessage());
				modellBerechnet = -1; // keine Kurve zu alten Koeffizienten
				break;
			}
			taErgebnisse.append(
					"Summe quadr.Abweichungen:  " + DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen, nkStellen) + "\n");
			break;
		}

		case 9: // logistische Regression, g unbekannt (wird berechnet)
			try {
				// Here the fit also determines g and returns it in a_d[2].
				a_d = NonLinReg.logistischReg2(datX, datY); // [0] ... a; [1] ... d; [2] ... g
				String sa = DatenZuString.doubleZuFormatStr(a_d[0], 0, nkStellen);
				String sd = DatenZuString.doubleZuFormatStr(a_d[1], 0, nkStellen);
				String sg = DatenZuString.doubleZuFormatStr(a_d[2], 0, nkStellen);
				taErgebnisse.append("y = " + sg + " / [ 1 + " + sa + sMul + " e^(" + sd + sMul + "x) ] \n");
			} catch (Exception e) {
				fehlerMeldung(e.getMessage());
				modellBerechnet = -1; // keine Kurve zu alten Koeffizienten
				break;
			}
			taErgebnisse.append(
					"Summe quadr.Abweichungen:  " + DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen, nkStellen) + "\n");
			break;
		}

		taErgebnisse.append("\n"); // Leerzeile nach jedem Ergebnisblock
	}

//*****************************************************************************
	static void zeigeGrafik() {
		// Drawn only after a successful calculation, with the model it used, not the one the list
		// shows now.
		if (modellBerechnet < 0) {
			fehlerMeldung("Noch keine Daten berechnet !");
			return;
		}
		definiereGrafikFenster(); // Bereiche aus den aktuellen Daten neu festlegen
		// Axes first, then the curve, the points and the optional centroid through zeichneDaten.
		DrawKoSysAc.zeichneKos();
		zeichneDaten();
	}

//**************************************************************************
	static void zeichneDaten() {
		// Draws the curve before the data points and the optional centroid cross. The cross is one
		// larger than the circles in both radius and border. The graphics-field listeners also
		// call this without recomputing the ranges.
		zeichnePolynomGraphen();
		zeichneDatenpunkte();
		if (chckbxSchwerpunkt.isSelected())
			drawKos.zeichneKreuz2D(sP[0], sP[1], (1 + radiusPunkte), (1 + randDickePunkte), Color.MAGENTA);
		drawKos.kosFrame.setVisible(true);

	}

//**************************************************************************
	static void definiereGrafikFenster() { // bestimmt Bereichsvorgaben im Grafikfenster eindeutig und bildet Skalen

// optimieren Bereich
		double[] sortX = datX.clone(); // wird nachher wieder gebraucht, deswegen Kopie erzeugen
		// Takes min and max from sorted copies, because sorting datX itself would break its
		// pairing with datY. Each range is then widened by 30 % of its span on both sides. For
		// example, x data from 2 to 12 have a span of 10 and give the range -1 to 15. If all x (or
		// y) values are equal, the span is 0 and the range stays that single value.
		Arrays.sort(sortX); // sortierte X Koord. in aufsteigender Reihenfolge
		xmin = sortX[0];
		xmax = sortX[sortX.length - 1];
		double[] sortY = datY.clone(); // wird nachher wieder gebraucht, deswegen Kopie erzeugen
		Arrays.sort(sortY); // sortierte Y Koord. in aufsteigender Reihenfolge
		ymin = sortY[0];
		ymax = sortY[sortY.length - 1];
		double dx = Math.abs(xmax - xmin), dy = Math.abs(ymax - ymin);
		xmin = xmin - 0.3 * dx;
		xmax = xmax + 0.3 * dx;
		ymin = ymin - 0.3 * dy;
		ymax = ymax + 0.3 * dy;

		DrawKoSysAc.setzeRasterBreite(5, false); 
		// The span is non-negative, so xmin is already ≤ xmax; Math.min and Math.max only
		// guarantee the argument order.
		DrawKoSysAc.setzeXBereich(Math.min(xmin, xmax), Math.max(xmin, xmax), false);
		DrawKoSysAc.setzeYBereich(Math.min(ymin, ymax), Math.max(ymin, ymax), false);
	}

//*****************************************
	static int radiusPunkte = 3;
	/**
	 * Radius and border width of the data circles, also the base size of the centroid cross (each
	 * plus 1).
	 */
	static int randDickePunkte = 1;

	/**
	 * Draws one red circle per data pair at its user coordinates.
	 */
	static void zeichneDatenpunkte() {
		for (int i = 0; i < datX.length; i++) {
			drawKos.zeichneKreis2D(datX[i], datY[i], radiusPunkte, randDickePunkte, Color.RED, false);
		}
	}

//*************************************************************************
	static void zeichnePolynomGraphen() {
		// Draws the curve of modellBerechnet; a value of -1 matches no case and draws nothing. The
		// linear models draw their lines directly from slope and intercept, and all other models
		// go through zeichneGraph and fkt. Main curves are blue; the optional second line and its
		// squares use the custom green.
		Color colRegr = Color.BLUE, colReg2 = green;
		Color colRechteck = Color.BLUE, colRechteck2 = green;

		xmin = DrawKoSysAc.xa; // damit die Graphen von linkem bis rechtem Rand gezeichnet werden und nicht nur von
								// xmin - xmax
		xmax = DrawKoSysAc.xe;

		switch (modellBerechnet) {
		case 0: // m1*x lin.Regr.durch den Ursprung
			if (chckbxFehlerquadrate.isSelected()) {
				for (int i = 0; i < datX.length; i++) {
					// The vertical deviation d = f(x_i) - y_i spans a square from (x_i, y_i) to
					// (x_i + d, f(x_i)). For example, point (2, 3) with y = 2x gives d = 1 and
					// corners (2, 3) and (3, 4).
					double fxi = mRegr0[0] * datX[i]; // Geradenwert an der Stelle x[i]
					drawKos.zeichneRechteck2D(datX[i], datY[i], datX[i] + (fxi - datY[i]), fxi, 1.5f,
							DrawKoSysAc.LinienArt.DASH, colRechteck, false);
				}
			}
			drawKos.zeichneStrecke_m_b(xmin, xmax, mRegr0[0], 0, 1.5f, DrawKoSysAc.LinienArt.SOLID, colRegr); // zur 1.
																												// Gerade
			if (chckbx2teGerade.isSelected()) {
				if (chckbxFehlerquadrate.isSelected()) {
					for (int i = 0; i < datX.length; i++) {
						// For the second line the deviation is horizontal. x' = y_i / m2 is where
						// that line reaches height y_i, and the square has side x' - x_i. With m2
						// = 2 and point (1, 4), x' = 2 and the corners are (1, 4) and (2, 3).
						double xi = datY[i] / mRegr0[1]; // x-Wert des Geradenpunktes mit y = datY[i]
						drawKos.zeichneRechteck2D(datX[i], datY[i], xi, datY[i] - (xi - datX[i]), 1.5f,
								DrawKoSysAc.LinienArt.DASH, colRechteck2, false);
					}
				}
				drawKos.zeichneStrecke_m_b(xmin, xmax, mRegr0[1], 0, 1.5f, DrawKoSysAc.LinienArt.SOLID, colReg2); // 2.
																													// Gerade
			}
			break;

		case 1: // lin.m*x + b Regress.
			if (chckbxFehlerquadrate.isSelected()) {
				for (int i = 0; i < datX.length; i++) {
					// The side length is the residual y_i - f(x_i). Point (1, 5) with y = 1 + 2x
					// gives f = 3, residual 2 and corners (1, 5) and (-1, 3).
					double fxi = linRegVek[0] + linRegVek[1] * datX[i]; // Geradenwert an der Stelle x[i]
					double quadratLaenge = datY[i] - fxi;
					drawKos.zeichneRechteck2D(datX[i], datY[i], datX[i] - quadratLaenge, datY[i] - quadratLaenge, 1.5f,
							DrawKoSysAc.LinienArt.DASH, colRechteck, false);
				}
			}
			// zeichneStrecke_m_b takes the slope before the intercept, hence index [1] before [0].
			drawKos.zeichneStrecke_m_b(xmin, xmax, linRegVek[1], linRegVek[0], 1.5f, DrawKoSysAc.LinienArt.SOLID,
					colRegr); // zur 1. Geraden
			if (chckbx2teGerade.isSelected()) {
				if (chckbxFehlerquadrate.isSelected()) {
					for (int i = 0; i < datX.length; i++) {
						// Same horizontal construction as the second line of model 0, solving y =
						// b2 + m2·x for x.
						double xi = (datY[i] - linRegVek[2]) / linRegVek[3]; // x-Wert des Geradenpunktes mit y =
																				// datY[i]
						drawKos.zeichneRechteck2D(datX[i], datY[i], xi, datY[i] - (xi - datX[i]), 1.5f,
								DrawKoSysAc.LinienArt.DASH, colRechteck2, false);
					}
				}
				drawKos.zeichneStrecke_m_b(xmin, xmax, linRegVek[3], linRegVek[2], 1.5f, DrawKoSysAc.LinienArt.SOLID,
						colReg2);
			}
			break;

		case 2: // Polynomiale Regression
			// Models 2 to 9 pass a coefficient array, but fkt reads the static fields chosen by
			// modellBerechnet. The passed array therefore matters only for the polynomial.
			zeichneGraph(ergPoly, 0, xmin, xmax, colRegr);
			break;

		case 3: // exponentielle Regression
			zeichneGraph(a_k, 0, xmin, xmax, colRegr);
			break;

		case 4: // logarithmische Regression
			zeichneGraph(a_c, 0, xmin, xmax, colRegr);
			break;

		case 5: // Potenz-Regression
			zeichneGraph(a_c, 0, xmin, xmax, colRegr);
			break;

		case 6: // Gebr.RAT.Regression
			zeichneGraph(a_c, 0, xmin, xmax, colRegr);
			break;

		case 7: // Gebr.RAT.Regression2
			zeichneGraph(a_c, 0, xmin, xmax, colRegr);
			break;

		case 8: // logistische Regression
			zeichneGraph(a_d, 0, xmin, xmax, colRegr);
			break;

		case 9: // logistische Regression
			zeichneGraph(a_d, 0, xmin, xmax, colRegr);
			break;
		}
	}

//*******************************************************************************
// benötigte Farben für die Kennzeichnungen im Grafikfeld
	static Color purple = new Color(8388736);
	/**
	 * Colours built from packed RGB ints as Color(int) expects. green also marks the second
	 * regression line and its squares.
	 */
	static Color maroon = new Color(8388608);
	static Color teal = new Color(32896);
	static Color green = new Color(0x8000);
	static Color darkgreen = new Color(25600);
	static Color deeppink = new Color(16716947);
	static Color navy = new Color(128);
	static Color goldenrod = new Color(14329120);
	static Color[] farbPalette = { Color.BLUE, Color.ORANGE, teal, purple, darkgreen, Color.MAGENTA, maroon, // 0-6
			deeppink, navy, goldenrod }; // 7-9

//*******************************************************************************
	static double fkt(double x, double[] koeff, int splineNr) { // koeff verwenden ist am allgemeinsten
		// Evaluates the last calculated nonlinear model at x. The linear models 0 and 1 are not
		// handled here and return 0.
		double erg = 0;
		// Only case 2 reads koeff; the other cases read their static arrays directly. For model 3
		// with a = 2 and k = 0.5, x = 2 gives 2·e^1 ≈ 5.44.
		switch (modellBerechnet) {
		case 2: // Polynomiale Regression
			erg = HornerTools.polyPxminusx0(koeff, x, 0.0); // koeff, x0 = 0 ist hier gewünscht
			break;

		case 3: // exponentielle Regression  // y = a_k[0]*e^(a_k[1]*x)
			erg = a_k[0] * Math.exp(a_k[1] * x); // y = a_k[0]*e^(a_k[1]*x)
			break;

		case 4: // logarithmische Regression  // y = a_c[0] + a_c[1]*ln(x)
			// Math.log returns NaN for x < 0, so this model is NaN left of the y axis.
			erg = a_c[0] + a_c[1] * Math.log(x);
			break;

		case 5: // Potenz-Regression  // y = a_c[0]*x^a_c[1]
			// Computed as e^(c·ln x), which equals x^c for x > 0; for x < 0, Math.log makes the
			// result NaN. Example: a = 2, c = 3, x = 2 gives 2·e^(3·ln 2) = 2·8 = 16.
			erg = a_c[0] * Math.exp(a_c[1] * Math.log(x));
			break;

		case 6: // Gebrochen rationale Regression  // y = 1/(a_c[1]*x + a_c[0])
			// Has a pole where a_c[1]·x + a_c[0] = 0. zeichneGraph leaves out the segment across
			// it when the jump exceeds the visible y span.
			erg = 1/(a_c[1]*x + a_c[0]);
			break;

		case 7: // Gebrochen rationale Regression2  // y = x/(a_c[1]*x + a_c[0])
			erg = x/(a_c[1]*x + a_c[0]);
			break;

		case 8: // logistische Regression  // y = g / (1 + a*e^(d*x)
			// g from the fit (a_d[2]), not from the text field, which may have been edited since.
			erg = a_d[2] / (1 + a_d[0] * Math.exp(a_d[1] * x));
			break;

		case 9: // logistische Regression  // y = g / (1 + a*e^(d*x)
			erg = a_d[2] / (1 + a_d[0] * Math.exp(a_d[1] * x));
			break;
		}
		return erg;
	}

// *****************************************************
	static void zeichneGraph(double[] koeff, int splineNr, double xvon, double xbis, Color farbe) { // setzt fkt(x,koeff)
																									// voraus
		int xPix1 = 0, xPixEnde = 0;
		// Walks the x range one pixel column at a time. Each column is turned back into a user x,
		// evaluated with fkt, and the y value is turned into a pixel row. A column on the same row
		// as the last drawn point is skipped without moving the start point, so a flat run becomes
		// one longer segment. A segment is drawn only when |y1 - y0| is below the visible y span,
		// but the start point moves on either way.
		int xPix0 = 0, yPix0 = 0, yPix1 = 0;
		int linienBreite = 1;
		double y0 = 0, y1 = 0, x0 = 0, x1 = 0, yBereich;

		xPix1 = DrawKoSysAc.xPix(xvon);
		xPix0 = xPix1;
		xPixEnde = DrawKoSysAc.xPix(xbis);

		x0 = xvon;
		x1 = x0;
		y0 = fkt(x0, koeff, splineNr);
		y1 = y0;

		yPix0 = DrawKoSysAc.yPix(y0);
		yPix1 = DrawKoSysAc.yPix(y1);

		// With a visible y range from -10 to 10, yBereich is 20, so a step from y = 12 to y = -15
		// (difference 27) is not drawn.
		yBereich = (DrawKoSysAc.ye - DrawKoSysAc.ya);

		drawKos.setzeLinienStil(linienBreite, DrawKoSysAc.LinienArt.SOLID);
		DrawKoSysAc.grBufKos.setColor(farbe); // grBufKos ist das Drawingfenster zum eigentlichen Zeichnen, wird dann
												// ins sichtbare Grafikfenster geblittet

		while (xPix1 < xPixEnde) {
			xPix1++;
			x1 = DrawKoSysAc.xUser(xPix1);
			y1 = fkt(x1, koeff, splineNr);
			yPix1 = DrawKoSysAc.yPix(y1);

			if (yPix0 == yPix1) { // dann brauchts auch nix zu zeichnen
			} else {
				if ((Math.abs(y1 - y0) < yBereich)) // nicht extrem starke Steigung im Pixelbild
					DrawKoSysAc.grBufKos.drawLine(xPix0, yPix0, xPix1, yPix1);
				x0 = x1;
				xPix0 = xPix1;
				y0 = y1;
				yPix0 = yPix1;
			}
		}
		// Closes the last flat run, which the loop leaves undrawn when the final columns share one
		// pixel row.
		DrawKoSysAc.grBufKos.drawLine(xPix0, yPix0, xPix1, yPix1);
		DrawKoSysAc.zeichneNeu();
	}

//***************************************************************************************
	String sFunktionswert(double x0) {
		// The linear models are evaluated here from their own arrays because fkt has no case for
		// them. All others go through fkt, which ignores the ergPoly argument except for the
		// polynomial. A NullPointerException from a missing array is printed and gives a single
		// blank, so that cell stays empty and the table is still built.
		double fWert = 0;
		try {
			switch (modellBerechnet) {
			case 0: // m1*x lin.Regr.durch den Ursprung
				fWert = mRegr0[0] * x0;
				break;

			case 1: // lin.m*x + b			
				fWert = linRegVek[1] * x0 + linRegVek[0];
				break;

			default: // nichtlineare Regressionanalyse
				fWert = fkt(x0, ergPoly, 0);
				break;
			}
		} catch (NullPointerException ne) {
			System.out.println(ne.getMessage());
			return " ";
		}
		return DatenZuString.doubleZuFormatStr(fWert, 0, nkStellen);
	}

//***************************************************************************************
	public static JTextField tfxBereich = new JTextField("-1 10");
	/**
	 * Inputs for the value table: tfxBereich holds start and end x, tfxDelta the step. Both accept
	 * a decimal comma.
	 */
	public static JTextField tfxDelta = new JTextField("1");
	/**
	 * Defaults only; erzeugeWertetabelleFx re-reads both fields before any use.
	 */
	static double aTabelle = -8, bTabelle = 8.0, deltaTabelle = 1.0;

	/**
	 * Example: "-1,5  10" becomes "-1.5  10" and splits into -1.5 and 10. Text with one number
	 * throws ArrayIndexOutOfBoundsException and is reported, and numbers after the second are
	 * ignored. If only the second number is invalid, aTabelle already holds the first.
	 */
	public static boolean xBereichNeu() { // neu einlesen; false bei falscher Eingabe
		String antw = tfxBereich.getText().replace(',', '.');
		// Expects the start and end value separated by spaces, as in the default "-1 10".
		String[] feld = antw.trim().split(" +");
		try {
			aTabelle = Double.parseDouble(feld[0]);
			bTabelle = Double.parseDouble(feld[1]);
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException ne) { // keine Zahl oder nur eine
			fehlerMeldung("falsche Zahl");
			return false;
		}
		return true;
	}

//***************************************************************************************
	public static boolean deltaXNeu() { // neu einlesen, Betrag verwenden; false bei falscher Eingabe
		// Negative steps become positive, so "-0,5" gives 0.5.
		String antw = tfxDelta.getText().replace(',', '.');
		try {
			deltaTabelle = Math.abs(Double.parseDouble(antw));
		} catch (NumberFormatException ne) {
			fehlerMeldung("falsche Zahl");
			return false;
		}
		return true;
	}

//*****************************************************************************************
	void erzeugeWertetabelleFx() {
		// Needs a successful calculation first.
		if (modellBerechnet < 0) {
			fehlerMeldung("Noch keine Daten berechnet !");
			return;
		}

		// Both fields are re-read on every call. The || stops after the first failure, so at most
		// one error message appears.
		if (!xBereichNeu() || !deltaXNeu()) // neu einlesen; bei falscher Zahl keine Tabelle
			return;
		// Number of rows including both ends, rounded to absorb floating-point error. -1 to 10
		// with step 1 gives 11/1 + 1 = 12 rows; 0 to 1 with step 0.3 gives rint(3.33) + 1 = 4 rows
		// for x = 0, 0.3, 0.6, 0.9.
		int tabLen = (int) Math.rint((bTabelle - aTabelle) / deltaTabelle) + 1;
		double x = aTabelle;
		// Old rows are cleared before the window is shown and sized. At least 5 rows are kept even
		// for shorter tables.
		pktTab.loescheDaten();
		pktTab.pktFrame.setVisible(true);
		pktTab.setzeZeilenzahl(Math.max(5, tabLen));
		pktTab.pktFrame.setTitle("Wertetabelle f(x)");
		for (int i = 0; i < tabLen; i++) {
			// x is computed from i instead of adding up the step, so rounding errors do not build
			// up over many rows. Columns 1 and 2 receive x and its function value.
			x = aTabelle + i * deltaTabelle;
			pktTab.tablePunkte.setValueAt(DatenZuString.formatStr(x, nkStellen), i, 1);
			pktTab.tablePunkte.setValueAt(sFunktionswert(x), i, 2);
		}
	}
}
