package regression;

/*
**************************************************************************************
Klasse "BeispieleRegression"

Beispieldaten zu den Regressionsmodellen (dieselben wie in regressionTest.LinRegTest
und regressionTest.NonLinRegTest)
*************************************************************************************** 
*/
public class BeispieleRegression {

	static final String[][][] BEISPIELE = {
			// 0, 1: lineare Regression
			{ { "10", "13", "17", "20" }, { "5.1", "5.5", "6.6", "6.9" } },
			{ { "1", "2", "3", "4", "5", "6", "7" }, { "3.25", "2.2", "1.17", "0.35", "-0.51", "-1.31", "-2.51" } },
			// 2: polynomiale Regression
			{ { "1", "2", "3", "4", "5", "6", "7" }, { "4", "10", "45", "157", "418", "924", "1795" } },
			// 3: Potenz-Regression
			{ { "1", "2", "3", "4" }, { "1.5", "2.1", "2.6", "3.0" } },
			// 4: exponentielle Regression
			{ { "1", "2", "3", "4" }, { "3.7", "4.5", "5.4", "6.7" } },
			// 5: logarithmische Regression
			{ { "1", "2", "3", "4" }, { "1.0", "3.1", "4.3", "5.1" } },
			// 6: gebrochen rationale Regression
			{ { "1", "2", "3", "4" }, { "0.4", "0.33", "0.29", "0.25" } },
			// 7, 8: logistische Regression (mit und ohne Kenntnis von g)
			{ { "1", "2", "3", "4", "5", "6", "7" }, { "3", "8", "19", "33", "50", "63", "74" } },
			{ { "1", "2", "3", "4", "5", "6", "7" }, { "3", "8", "19", "33", "50", "63", "74" } } };

	/** Liefert Beispiel i als { x-Werte, y-Werte }. */
	public static String[][] holeDaten(int i) {
		return BEISPIELE[i];
	}
}
