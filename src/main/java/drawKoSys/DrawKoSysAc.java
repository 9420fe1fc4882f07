package drawKoSys;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.math.MathContext;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/*
**************************************************************************************
Klasse "DrawKoSysAc"

Fenster mit einem Koordinatensystem (Achsen, Skala, Raster), in das mit Benutzer-
koordinaten gezeichnet wird. Gezeichnet wird in den Puffer bufKos, zeichneNeu zeigt ihn.
*************************************************************************************** 
*/
public class DrawKoSysAc {

	/** Linienarten fuer Strecken und Rechtecke. */
	public enum LinienArt {
		SOLID, DASH
	}

	/** Sichtbarer Bereich in Benutzerkoordinaten. */
	public static double xa = -10, xe = 10, ya = -10, ye = 10;
	/** Skalenabstaende auf x- und y-Achse. */
	static double dxSkala = 1, dySkala = 1;
	/** Rasterbreite in Pixel (0 = kein Raster). */
	static int rasterBreite = 5;
	static String xName = "x", yName = "y";

	/** Zeichenpuffer (null bis zur ersten Zeichnung) und sein Grafikkontext. */
	public static BufferedImage bufKos;
	public static Graphics2D grBufKos;
	static int breite = 800, hoehe = 600;

	/** Bedienelemente des Grafikfensters. */
	public static JTextField tfxBereich = new JTextField("-10 10", 9);
	public static JTextField tfyBereich = new JTextField("-10 10", 9);
	public static JTextField tfSkalierung = new JTextField("1 1", 7);
	public static JTextField tfAchsenBezeichnung = new JTextField("x y", 5);
	public static JComboBox<Integer> comboBoxRaster = new JComboBox<>(new Integer[] { 0, 5, 10, 20, 50 });
	static JPanel zeichenFlaeche;

	public JFrame kosFrame;

	/** Baut das (noch unsichtbare) Grafikfenster mit dem Titel titel. */
	public DrawKoSysAc(String titel) {
		kosFrame = new JFrame(titel);
		JPanel pnlSteuerung = new JPanel();
		pnlSteuerung.add(new JLabel("x:"));
		pnlSteuerung.add(tfxBereich);
		pnlSteuerung.add(new JLabel("  y:"));
		pnlSteuerung.add(tfyBereich);
		pnlSteuerung.add(new JLabel("  Skala:"));
		pnlSteuerung.add(tfSkalierung);
		pnlSteuerung.add(new JLabel("  Achsen:"));
		pnlSteuerung.add(tfAchsenBezeichnung);
		pnlSteuerung.add(new JLabel("  Raster:"));
		comboBoxRaster.setSelectedItem(rasterBreite);
		pnlSteuerung.add(comboBoxRaster);
		kosFrame.add(pnlSteuerung, BorderLayout.NORTH);
		zeichenFlaeche = new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				if (bufKos != null)
					g.drawImage(bufKos, 0, 0, null);
			}
		};
		zeichenFlaeche.setBackground(Color.WHITE);
		zeichenFlaeche.setPreferredSize(new Dimension(breite, hoehe));
		kosFrame.add(zeichenFlaeche, BorderLayout.CENTER);
		kosFrame.pack();
		kosFrame.setLocation(20, 20);
	}

//*****************************************************************
	/** Pixelspalte zu x. */
	public static int xPix(double x) {
		return (int) Math.round((x - xa) / (xe - xa) * (breite - 1));
	}

	/** Pixelzeile zu y (nach oben wachsend). */
	public static int yPix(double y) {
		return (int) Math.round((ye - y) / (ye - ya) * (hoehe - 1));
	}

	/** x in Benutzerkoordinaten zur Pixelspalte xp. */
	public static double xUser(int xp) {
		return xa + xp * (xe - xa) / (breite - 1);
	}

//*****************************************************************
	/** Setzt den x-Bereich von a bis b mit passender Skala; neuZeichnen: sofort zeichnen. */
	public static void setzeXBereich(double a, double b, boolean neuZeichnen) {
		xa = a;
		xe = b;
		dxSkala = runderSkalenAbstand(b - a);
		tfxBereich.setText(zahlStr(a) + " " + zahlStr(b));
		tfSkalierung.setText(zahlStr(dxSkala) + " " + zahlStr(dySkala));
		if (neuZeichnen)
			zeichneKos();
	}

	/** Setzt den y-Bereich von a bis b mit passender Skala; neuZeichnen: sofort zeichnen. */
	public static void setzeYBereich(double a, double b, boolean neuZeichnen) {
		ya = a;
		ye = b;
		dySkala = runderSkalenAbstand(b - a);
		tfyBereich.setText(zahlStr(a) + " " + zahlStr(b));
		tfSkalierung.setText(zahlStr(dxSkala) + " " + zahlStr(dySkala));
		if (neuZeichnen)
			zeichneKos();
	}

	/** Setzt die Rasterbreite in Pixel; neuZeichnen: sofort zeichnen. */
	public static void setzeRasterBreite(int breiteRaster, boolean neuZeichnen) {
		rasterBreite = breiteRaster;
		// ohne neuZeichnen hoeren die Listener der Box diese Auswahl nicht
		ItemListener[] hoerer = neuZeichnen ? new ItemListener[0] : comboBoxRaster.getItemListeners();
		for (ItemListener h : hoerer)
			comboBoxRaster.removeItemListener(h);
		comboBoxRaster.setSelectedItem(breiteRaster);
		for (ItemListener h : hoerer)
			comboBoxRaster.addItemListener(h);
		if (neuZeichnen)
			zeichneKos();
	}

//*****************************************************************
	/** Liest den x-Bereich "von bis" ein und zeichnet das leere System neu. */
	public static void xBereichNeu() {
		double[] ab = liesZahlen(tfxBereich);
		setzeXBereich(ab[0], ab[1], true);
	}

	/** Liest den y-Bereich "von bis" ein und zeichnet das leere System neu. */
	public static void yBereichNeu() {
		double[] ab = liesZahlen(tfyBereich);
		setzeYBereich(ab[0], ab[1], true);
	}

	/** Liest die Skalenabstaende "dx dy" ein und zeichnet das leere System neu. */
	public static void skalierungNeu() {
		double[] d = liesZahlen(tfSkalierung);
		dxSkala = Math.abs(d[0]);
		dySkala = Math.abs(d[1]);
		zeichneKos();
	}

	/** Liest die Achsennamen "x y" ein und zeichnet das leere System neu. */
	public static void achsBeschriftungNeu() {
		String[] namen = tfAchsenBezeichnung.getText().trim().split("\\s+");
		xName = namen[0];
		yName = namen.length > 1 ? namen[1] : "";
		zeichneKos();
	}

	/** Liest die Rasterbreite aus der Auswahlbox und zeichnet das leere System neu. */
	public static void rasterBreiteNeu() {
		rasterBreite = (Integer) comboBoxRaster.getSelectedItem();
		zeichneKos();
	}

	/** Liest zwei durch Leerzeichen getrennte Zahlen (Dezimalkomma erlaubt). */
	static double[] liesZahlen(JTextField tf) {
		String[] feld = tf.getText().replace(',', '.').trim().split("\\s+");
		return new double[] { Double.parseDouble(feld[0]), Double.parseDouble(feld[1]) };
	}

	/** Liefert einen runden Skalenabstand 1, 2 oder 5 mal 10^k fuer etwa 10 Teile der Laenge. */
	static double runderSkalenAbstand(double laenge) {
		double roh = Math.abs(laenge) / 10;
		if (roh == 0 || Double.isNaN(roh) || Double.isInfinite(roh))
			return 1;
		double p = Math.pow(10, Math.floor(Math.log10(roh)));
		double q = roh / p;
		return (q < 1.5 ? 1 : q < 3.5 ? 2 : q < 7.5 ? 5 : 10) * p;
	}

	/** Zahl als Text, auf 6 geltende Ziffern gerundet. */
	static String zahlStr(double z) {
		return new BigDecimal(z).round(new MathContext(6)).stripTrailingZeros().toPlainString();
	}

//*****************************************************************
	/** Zeichnet das leere Koordinatensystem (Raster, Achsen, Skala, Achsennamen) neu. */
	public static void zeichneKos() {
		if (zeichenFlaeche != null && zeichenFlaeche.getWidth() > 10 && zeichenFlaeche.getHeight() > 10) {
			breite = zeichenFlaeche.getWidth();
			hoehe = zeichenFlaeche.getHeight();
		}
		if (bufKos == null || bufKos.getWidth() != breite || bufKos.getHeight() != hoehe) {
			bufKos = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
			grBufKos = bufKos.createGraphics();
			grBufKos.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		Graphics2D g = grBufKos;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, breite, hoehe);
		g.setStroke(new BasicStroke(1));

		int x0 = xPix(Math.min(Math.max(0, xa), xe)); // Achsen bei 0 oder am Rand
		int y0 = yPix(Math.min(Math.max(0, ya), ye));
		if (rasterBreite > 0) {
			g.setColor(new Color(225, 225, 225));
			for (int p = Math.floorMod(x0, rasterBreite); p < breite; p += rasterBreite)
				g.drawLine(p, 0, p, hoehe);
			for (int p = Math.floorMod(y0, rasterBreite); p < hoehe; p += rasterBreite)
				g.drawLine(0, p, breite, p);
		}
		g.setColor(Color.BLACK);
		g.drawLine(0, y0, breite, y0);
		g.drawLine(x0, 0, x0, hoehe);
		int ySchrift = (y0 + 16 < hoehe) ? y0 + 16 : y0 - 6;
		int xSchrift = (x0 + 60 < breite) ? x0 + 6 : x0 - 60;
		if (dxSkala > 0 && (xe - xa) / dxSkala < 1000) {
			for (long k = (long) Math.ceil(xa / dxSkala); k * dxSkala <= xe; k++) {
				double x = k * dxSkala;
				int p = xPix(x);
				g.drawLine(p, y0 - 3, p, y0 + 3);
				if (k != 0 && p > 10 && p < breite - 40) // nicht am Rand und nicht am Achsennamen
					g.drawString(zahlStr(x), p - 8, ySchrift);
			}
		}
		if (dySkala > 0 && (ye - ya) / dySkala < 1000) {
			for (long k = (long) Math.ceil(ya / dySkala); k * dySkala <= ye; k++) {
				double y = k * dySkala;
				int p = yPix(y);
				g.drawLine(x0 - 3, p, x0 + 3, p);
				if (k != 0 && p > 25 && p < hoehe - 10)
					g.drawString(zahlStr(y), xSchrift, p + 5);
			}
		}
		g.drawString(xName, breite - g.getFontMetrics().stringWidth(xName) - 4, ySchrift);
		g.drawString(yName, xSchrift, 14);
		zeichneNeu();
	}

	/** Zeigt den Puffer im Fenster. */
	public static void zeichneNeu() {
		if (zeichenFlaeche != null)
			zeichenFlaeche.repaint();
	}

//*****************************************************************
	/** Setzt Linienbreite und Linienart fuer die folgenden Zeichnungen. */
	public void setzeLinienStil(float linienBreite, LinienArt art) {
		if (art == LinienArt.DASH)
			grBufKos.setStroke(new BasicStroke(linienBreite, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10,
					new float[] { 6, 4 }, 0));
		else
			grBufKos.setStroke(new BasicStroke(linienBreite));
	}

	/** Kreis mit Pixelradius radius um (x|y); gefuellt oder mit Randdicke randDicke. */
	public void zeichneKreis2D(double x, double y, int radius, int randDicke, Color farbe, boolean gefuellt) {
		grBufKos.setColor(farbe);
		setzeLinienStil(randDicke, LinienArt.SOLID);
		if (gefuellt)
			grBufKos.fillOval(xPix(x) - radius, yPix(y) - radius, 2 * radius, 2 * radius);
		else
			grBufKos.drawOval(xPix(x) - radius, yPix(y) - radius, 2 * radius, 2 * radius);
		zeichneNeu();
	}

	/** Kreuz mit halber Armlaenge groesse (Pixel) und Strichdicke dicke bei (x|y). */
	public void zeichneKreuz2D(double x, double y, int groesse, int dicke, Color farbe) {
		grBufKos.setColor(farbe);
		setzeLinienStil(dicke, LinienArt.SOLID);
		int px = xPix(x), py = yPix(y);
		grBufKos.drawLine(px - groesse, py, px + groesse, py);
		grBufKos.drawLine(px, py - groesse, px, py + groesse);
		zeichneNeu();
	}

	/** Rechteck mit den Ecken (x1|y1) und (x2|y2); gefuellt oder als Rand. */
	public void zeichneRechteck2D(double x1, double y1, double x2, double y2, float linienBreite, LinienArt art, Color farbe,
			boolean gefuellt) {
		grBufKos.setColor(farbe);
		setzeLinienStil(linienBreite, art);
		int px = Math.min(xPix(x1), xPix(x2)), py = Math.min(yPix(y1), yPix(y2));
		int b = Math.abs(xPix(x1) - xPix(x2)), h = Math.abs(yPix(y1) - yPix(y2));
		if (gefuellt)
			grBufKos.fillRect(px, py, b, h);
		else
			grBufKos.drawRect(px, py, b, h);
		zeichneNeu();
	}

	/** Strecke der Geraden y = m * x + b von xVon bis xBis. */
	public void zeichneStrecke_m_b(double xVon, double xBis, double m, double b, float linienBreite, LinienArt art,
			Color farbe) {
		grBufKos.setColor(farbe);
		setzeLinienStil(linienBreite, art);
		grBufKos.drawLine(xPix(xVon), yPix(m * xVon + b), xPix(xBis), yPix(m * xBis + b));
		zeichneNeu();
	}
}
