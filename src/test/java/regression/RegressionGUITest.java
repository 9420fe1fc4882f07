/*
 * Drives RegressionGUI as a user would, through its static main and its Swing components. Every
 * read or write of a component goes through edt, which runs it on the event dispatch thread and
 * waits for it. Buttons are found by their tooltip text, and private statics are read by
 * reflection. A result is the text appended to the result area since the previous step, and a
 * plotted curve is checked by sampling pixel colours of DrawKoSysAc.bufKos near the expected
 * point.
 */
package regression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import drawKoSys.DrawKoSysAc;

/** Bedient RegressionGUI wie ein Benutzer (laeuft unter Xvfb). */
class RegressionGUITest {

	/**
	 * Set once in starte and shared by all tests, so each test starts from whatever state earlier
	 * tests left behind.
	 */
	static RegressionGUI gui;

	@BeforeAll
	static void starte() throws Exception {
		RegressionGUI.main(new String[0]);
		// The empty task returns only after everything main queued before it has run, so the frame
		// exists before the search below.
		EventQueue.invokeAndWait(() -> {
		});
		for (Frame f : Frame.getFrames())
			if (f instanceof RegressionGUI)
				gui = (RegressionGUI) f;
		assertNotNull(gui);
	}

	/** Fuehrt a im Swing-Thread aus und liefert sein Ergebnis. */
	static <T> T edt(Callable<T> a) throws Exception {
		// The AtomicReference carries the result out of the lambda, which cannot assign a local
		// variable.
		AtomicReference<T> erg = new AtomicReference<>();
		EventQueue.invokeAndWait(() -> {
			try {
				erg.set(a.call());
			} catch (Exception e) {
				// Checked exceptions are wrapped because a Runnable cannot throw them, and
				// invokeAndWait then rethrows them as InvocationTargetException.
				throw new RuntimeException(e);
			}
		});
		return erg.get();
	}

	static Object feld(String name) throws Exception {
		Field f = RegressionGUI.class.getDeclaredField(name);
		f.setAccessible(true);
		// get(null) works only for static fields.
		return f.get(null);
	}

	/**
	 * Depth-first search of the component tree; returns null if no button has that tooltip.
	 */
	static AbstractButton knopf(Container c, String tip) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && tip.equals(((JComponent) k).getToolTipText()))
				return (AbstractButton) k;
			// A nested match is looked up a second time to return it; a container without a match
			// lets the loop go on.
			if (k instanceof Container && knopf((Container) k, tip) != null)
				return knopf((Container) k, tip);
		}
		return null;
	}

	static void klick(String tip) throws Exception {
		edt(() -> {
			knopf(gui, tip).doClick();
			return null;
		});
	}

	/** Waehlt Modell und Beispiel, rechnet und liefert den neuen Text im Ergebnisbereich. */
	static String rechne(int modell, int beispiel) throws Exception {
		JTextArea ta = (JTextArea) feld("taErgebnisse");
		// Taking the length before calculating leaves only the new output in the substring.
		int alt = edt(() -> ta.getText().length());
		edt(() -> {
			RegressionGUI.comboBoxRegression.setSelectedIndex(modell);
			gui.btnBsp[beispiel].doClick();
			return null;
		});
		klick("Starte Berechnung");
		return edt(() -> ta.getText().substring(alt));
	}

	/** Klickt OK, wartet auf die Meldung, schliesst sie und liefert ihren Text. */
	static String fehlerText() throws Exception {
		return fehlerText("Starte Berechnung");
	}

	/** Klickt den Knopf mit dem Tooltip tip, wartet auf die Meldung, schliesst sie und liefert ihren Text. */
	static String fehlerText(String tip) throws Exception {
		// invokeLater is used because the dialog is modal, and invokeAndWait would not return
		// while it is open. This thread instead polls for the dialog and disposes of it.
		EventQueue.invokeLater(() -> knopf(gui, tip).doClick());
		// Polls every 50 ms, for up to about 5 seconds.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane op = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					String text = String.valueOf(op.getMessage());
					EventQueue.invokeLater(w::dispose);
					// Waits until dispose has run, so the next step sees no open dialog.
					edt(() -> null);
					return text;
				}
		}
		// Returned instead of failing here, so the caller's assertEquals shows what was expected.
		return "keine Meldung";
	}

	@Test
	void beispielLadenUndRechnen() throws Exception {
		assertTrue(gui.tabelleRegression.pktFrame.isShowing());
		String erg = rechne(1, 0);
		assertEquals("17", edt(() -> gui.tabelleRegression.tablePunkte.getValueAt(2, 1)));
		// x = 10, 13, 17, 20 and y = 5.1, 5.5, 6.6, 6.9 give the centroid (15 ; 6.025), the slope
		// 11.2/58 ≈ 0.19310 and the intercept 6.025 − 15·0.19310 ≈ 3.12845.
		assertTrue(erg.contains("Schwerpunkt S(15.00000 ; 6.02500)"), erg);
		assertTrue(erg.contains("0.19310") && erg.contains("3.12845") && erg.contains("r = 0.98536"), erg);

		// Nachkommastellen: 3 statt 5
		JComboBox<?> nk = (JComboBox<?>) feld("comboBoxNackommastellen");
		edt(() -> {
			nk.setSelectedIndex(3);
			return null;
		});
		erg = rechne(3, 4); // exponentiell: ln y linear in x
		edt(() -> {
			// Resetting to five decimals matters because later tests compare five-decimal strings.
			nk.setSelectedIndex(5);
			return null;
		});
		assertTrue(erg.contains("3.032") && erg.contains("0.196") && !erg.contains("3.0322"), erg);
	}

	@Test
	void grafikUndWertetabelle() throws Exception {
		edt(() -> {
			RegressionGUI.cmbBoxnPolyRegression.setSelectedIndex(2); // Grad 4
			return null;
		});
		// The seven points lie exactly on the degree-4 curve, e.g. x = 2 gives 16 − 16 + 6 + 1 + 3
		// = 10.
		String erg = rechne(2, 2); // Daten liegen auf x^4 - 2x^3 + 1.5x^2 + 0.5x + 3
		assertTrue(erg.contains("p4(x)"), erg);
		klick("Zeige Grafik");
		assertTrue(RegressionGUI.drawKos.kosFrame.isShowing());
		assertTrue(edt(() -> kurveBei(6.5, Color.BLUE) && kurveBei(3, Color.RED)));

		// Neuer x-Bereich im Grafikfenster: System und Daten neu gezeichnet
		edt(() -> {
			DrawKoSysAc.tfxBereich.setText("5 8");
			// Only the listener from the regression package is fired, so the GUI's own redraw runs
			// and DrawKoSysAc's listeners do not.
			for (FocusListener l : DrawKoSysAc.tfxBereich.getFocusListeners())
				if (l.getClass().getName().startsWith("regression."))
					l.focusLost(new FocusEvent(DrawKoSysAc.tfxBereich, FocusEvent.FOCUS_LOST));
			return null;
		});
		assertEquals(5.0, DrawKoSysAc.xa);
		assertTrue(edt(() -> kurveBei(6.8, Color.BLUE)));

		edt(() -> {
			// The step field accepts a decimal comma.
			RegressionGUI.tfxBereich.setText("0 2");
			RegressionGUI.tfxDelta.setText("0,5");
			return null;
		});
		klick("Zeige Wertetabelle");
		// Rows hold x = 0, 0.5, 1, 1.5, 2. p4(0.5) = 0.0625 − 0.25 + 0.375 + 0.25 + 3 = 3.4375,
		// p4(1) = 4 and p4(2) = 10.
		assertEquals("3.43750", edt(() -> gui.pktTab.tablePunkte.getValueAt(1, 2)));
		assertEquals("4.00000", edt(() -> gui.pktTab.tablePunkte.getValueAt(2, 2)));
		assertEquals("10.00000", edt(() -> gui.pktTab.tablePunkte.getValueAt(4, 2)));
	}

	/** Nach einer Rasterwahl im Grafikfenster folgt der x-Bereich der naechsten Grafik den neuen Daten. */
	@Test
	void grafikNachRasterwahl() throws Exception {
		rechne(1, 1);
		klick("Zeige Grafik");
		edt(() -> {
			// Works only if the raster list holds the Integer 20.
			DrawKoSysAc.comboBoxRaster.setSelectedItem(20);
			return null;
		});
		rechne(1, 0); // x von 10 bis 20
		klick("Zeige Grafik");
		// The new range must enclose 10 to 20 rather than keep the range drawn before.
		assertTrue(DrawKoSysAc.xa < 10 && DrawKoSysAc.xe > 20, DrawKoSysAc.xa + " " + DrawKoSysAc.xe);
	}

	/** Grafik und Wertetabelle zeigen das berechnete Modell, nicht das danach in der Liste gewaehlte. */
	@Test
	void grafikNachModellwechsel() throws Exception {
		rechne(3, 4); // exponentiell
		rechne(1, 0); // y = 0.19310·x + 3.12845
		edt(() -> {
			// The exponential entry is selected after the linear fit, and the plot must still use
			// the linear model.
			RegressionGUI.comboBoxRegression.setSelectedIndex(3);
			RegressionGUI.tfxBereich.setText("0 2");
			RegressionGUI.tfxDelta.setText("1");
			return null;
		});
		klick("Zeige Grafik");
		// 0.1931034 and 3.1284483 are 11.2/58 and 6.025 − 15·11.2/58 at full precision.
		assertTrue(edt(() -> kurveBei(8, 0.1931034 * 8 + 3.1284483, Color.BLUE)));
		klick("Zeige Wertetabelle");
		// At x = 0 the table shows the intercept 3.12845.
		assertEquals("3.12845", edt(() -> gui.pktTab.tablePunkte.getValueAt(0, 2)));
	}

	/** Scheitert die Regression, kommt eine Meldung statt Nullpolynom und alter Summe, und keine Kurve. */
	@Test
	void regressionScheitert() throws Exception {
		JTextArea ta = (JTextArea) feld("taErgebnisse");
		edt(() -> {
			RegressionGUI.comboBoxRegression.setSelectedIndex(2);
			RegressionGUI.cmbBoxnPolyRegression.setSelectedIndex(0);
			// All x equal 2, so the degree-2 normal equations have no unique solution, and the
			// expected text is the one Jama's solve throws.
			gui.tabelleRegression.liesDaten(new String[] { "2", "2", "2" }, new String[] { "1", "2", "3" });
			return null;
		});
		int alt = edt(() -> ta.getText().length());
		assertEquals("Matrix is singular.", fehlerText());
		String erg = edt(() -> ta.getText().substring(alt));
		assertTrue(!erg.contains("p2(x)") && !erg.contains("Summe"), erg);
		assertEquals("Noch keine Daten berechnet !", fehlerText("Zeige Grafik"));
	}

	/** Ob nahe (x|p4(x)) ein Pixel der Farbe farbe in bufKos liegt. */
	static boolean kurveBei(double x, Color farbe) {
		// Horner form of x^4 − 2x^3 + 1.5x^2 + 0.5x + 3.
		return kurveBei(x, (((x - 2) * x + 1.5) * x + 0.5) * x + 3, farbe);
	}

	/** Ob nahe (x|y) ein Pixel der Farbe farbe in bufKos liegt. */
	static boolean kurveBei(double x, double y, Color farbe) {
		int px = DrawKoSysAc.xPix(x), py = DrawKoSysAc.yPix(y);
		// Searches a 9×9 pixel square around the point, so a curve drawn a few pixels off still
		// counts.
		for (int i = -4; i <= 4; i++)
			for (int j = -4; j <= 4; j++) {
				Color c = new Color(DrawKoSysAc.bufKos.getRGB(px + i, py + j));
				// Colours count as equal when the summed RGB difference is below 120.
				if (Math.abs(c.getRed() - farbe.getRed()) + Math.abs(c.getGreen() - farbe.getGreen())
						+ Math.abs(c.getBlue() - farbe.getBlue()) < 120)
					return true;
			}
		return false;
	}

	@Test
	void eingabeFehler() throws Exception {
		edt(() -> {
			RegressionGUI.comboBoxRegression.setSelectedIndex(2);
			RegressionGUI.cmbBoxnPolyRegression.setSelectedIndex(1); // Grad 3
			// An empty table must be refused before any degree check.
			gui.tabelleRegression.loescheDaten();
			return null;
		});
		assertEquals("Punkteliste leer !", fehlerText());
		edt(() -> {
			gui.tabelleRegression.liesDaten(new String[] { "1", "2" }, new String[] { "2,5", "3" });
			return null;
		});
		assertEquals("Mindestens 3 Datenpaare erforderlich !", fehlerText());
		edt(() -> {
			gui.tabelleRegression.liesDaten(new String[] { "1", "2", "3" }, new String[] { "2,5", "3", "7" });
			return null;
		});
		// Three points with degree 3 are rejected, and the message names 2 as the highest allowed
		// degree.
		assertTrue(fehlerText().contains("höchstens den Grad n = 2"));
		edt(() -> {
			RegressionGUI.cmbBoxnPolyRegression.setSelectedIndex(0); // Grad 2 passt zu 3 Punkten
			return null;
		});
		klick("Starte Berechnung");
		// The value entered as 2,5 ends up as 2.5 in the static datY.
		assertEquals(2.5, RegressionGUI.datY[0]);
	}
}
