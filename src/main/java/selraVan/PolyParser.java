package selraVan;

import doubleIntTools.DoubleInt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**--------------------------------------------------
 * - Inputfeld mit einem Polynom definieren und parsen, um die <P>
 * Einzelkoeffizienten darzustellen <P>
 * -------------------------------------------------
 * Syntax erlaubt:
 * Summanden mit und ohne Koeffizienten (unit)
 * Operatoren: +,-
 * Toleranz von Zwischenleerzeichen
 * Beispiele:
 * x^4-7x^2 - 12 x+x^3
 * 2x^3-7
 */
public class PolyParser {

    /**
     * Diese Methode scannt einen String mit Koeffizienten und gibt ein double-feld zurueck, in
     * dem die Koeffizenten enthalten sind
     * @param s String, welcher Ausdruecke wie
     * 6x^4+3x^2+4 enthaelt
     * @return Feld der eingelesenen Koeffizienten, bei bestimmten
     * Syntaxfehlern null (Fehlercodes siehe fehlerText)
     */
    public static double[] parseKoeffs(String s) {
        int     vorzeichen = 1, koeff=0, expo = 0, fehlerNr=0;
        ArrayList<DoubleInt> koeffExpo = new ArrayList<>();
        double[] koeffs=null;
        // syntaktisch bearbeiten, Leerzeichen entfernen
        s = s.replace(" ", "");
        // Kommata durch Punkte ersetzen
        s = s.replace(',', '.');
        // Endezeichen anhaengen
        s = s + ";";
        System.out.println("s = "+s);
        //================================================================
        // scanne Term mit n Monomen
        //================================================================
        if (s.charAt(0)>='0' && s.charAt(0)<='9' ||
                s.charAt(0)=='.') {
            // Adding a leading sign lets every term be read as sign, coefficient, x, exponent.
            s = "+" + s;
        }
        if (s.charAt(0) == 'x') {
            s = "+" + s;
        }
        // The ';' sentinel ends the loop and keeps the look-ahead reads inside the string. Empty
        // or blank input becomes just ";" and returns null.
        while (fehlerNr == 0 && s.charAt(0) != ';') {
            char c = s.charAt(0);
            s = s.substring(1);
            // Bei jedem Syntaxfehler (1, 3 bis 5) sofort null zurueckgeben.
            if (c != '+' && c != '-' && !(c >= '0' && c <= '9') && c != '.'){
                fehlerNr = 1; // Term erwartet!
                return null;
            }
            else {
                if (c == '-') {
                    vorzeichen=-1;
                }
                else {
                    vorzeichen=1;
                }
                if (c=='+' || c=='-') {
                    // Darstellungen mit Vorzeichen, zeichenweise an String entnehmen
                    c = s.charAt(0);
                    s = s.substring(1);
                }
                if (c >= '0' && c <= '9') {
                    // Monome mit Koeffizienten und Variable
                    koeff = 0;
                    while (c >= '0' && c <= '9') {
                        // Wandlung CharFolge zu Integer
                        koeff = 10*koeff + c-48;
                        // eingescannten char von "Stack" loeschen
                        c = s.charAt(0);
                        s = s.substring(1);
                    }
                    // An optional '*' between the coefficient and x is skipped here.
                    if (c == '*') {
                        // Multiplikationszeichen ueberspringen
                        c = s.charAt(0);
                        s = s.substring(1);
                    }
                    koeff = vorzeichen*koeff;
                }
                else {
                    // Monome ohne Koeffizienten
                    if (c == 'x') {
                        koeff = vorzeichen;
                    }
                    else {
                        fehlerNr = 3; // x erwartet!
                        return null;
                    }
                }
                //-----------------------------------------------
                // extrahiere Exponent zum Koeff.
                if (c == '+' || c == '-' || c == ';') { expo = 0; }
                else {
                    // A term without x is a constant with exponent 0. An x followed by a sign or
                    // ';' has exponent 1; otherwise '^' and digits must follow.
                    if (c == 'x') {
                        c = s.charAt(0);
                        s = s.substring(1);
                        if (c == '+' || c == '-' || c == ';') {
                            expo = 1;
                        }
                        else {
                            if (c == '^') {
                                c = s.charAt(0);
                                s=s.substring(1);
                                // The exponent may carry its own sign. vorzeichen can be reused
                                // here because koeff already holds its sign.
                                if (c == '-') {
                                    vorzeichen =-1;
                                }
                                else {
                                    vorzeichen =1;
                                }
                                if (c=='+' || c == '-') {
                                    // Darstellungen mit Vorzeichen, zeichenweise an String entnehmen
                                    c = s.charAt(0);
                                    s = s.substring(1);
                                }
                                if (c >= '0' && c <= '9') {
                                    expo = 0;
                                    while(c >= '0' && c <= '9') {
                                        expo = 10*expo + (c-48);
                                        c=s.charAt(0);
                                        s=s.substring(1);

                                    }
                                    expo = vorzeichen*expo;
                                }
                                else {
                                    fehlerNr = 5; // Exponent erwartet!
                                    return null;
                                }
                            }
                            else {
                                fehlerNr = 4; // ^ erwartet!
                                return null;
                            }
                        }
                    }
                    else {
                        fehlerNr = 3; // x erwartet!
                        return null;
                    }
                }
            }
            if (fehlerNr == 0) {
                System.out.println(koeff + "*x^" + expo);
                // Werte an ArrayList anhaengen
                koeffExpo.add(new DoubleInt(koeff, expo));
                // The character that ended the term (a sign or ';') is put back, so the next pass
                // reads it as the next sign or as the end.
                s = c + s;
            }
            // ArrayList in ein Feld der double-Koeffizienten umwandeln
            // Feldlaenge nach dem hoechsten Exponenten, gleiche Potenzen addieren
            int grad = 0;
            for (DoubleInt ke : koeffExpo) { grad = Math.max(grad, ke.getI()); }
            koeffs=new double[1+grad];
            for (int i = 0; i < koeffExpo.size(); i++) {
                koeffs[koeffExpo.get(i).getI()] += koeffExpo.get(i).getD();
            }
        }
        return koeffs;
    }

    /**
     * Fehlertext zu einer Fehlernummer
     * @param fehlerNr Nr des gefundenen Fehlers
     * @return String, der den Fehler genauer beschreibt
     */
    public static String fehlerText(int fehlerNr) {
        // Any number not listed gives "unbekannter Fehler!".
        String meldung = "unbekannter Fehler!";
        switch (fehlerNr) {
            case 0: meldung="alles ok"; break;
            case 1: meldung="Term erwartet!"; break;
            case 2: meldung="Zahl erwartet"; break;
            case 3: meldung="<x> erwartet"; break;
            case 4: meldung="<^> erwartet"; break;
            case 5: meldung="Exponent erwartet"; break;
            case 6: meldung="schließende Klammer fehlt"; break;
            case 7: meldung="falsche Klammerstruktur"; break;
            case 8: meldung="Funktionstyp wird nicht unterstützt"; break;
            case 99:meldung ="Exponent ausserhalb des zulässigen Bereichs!"; break;
            default: break;
        }
        return meldung;
    }

    /**
     * Bestimmt Regex-Pattern im uebergebenen String und speichert diese in einer ArrayList<String>
     * @return String-Liste mit den Eintragen, welche das uebergebene Pattern im String besitzen
     */
    public static ArrayList<String> getPatternsInString(String s, String patt) {
        ArrayList<String> matches = new ArrayList<String>(10);
        // patt is compiled on every call, and an invalid expression throws PatternSyntaxException.
        // Matches are collected left to right without overlap.
        Pattern pat = Pattern.compile(patt);
        Matcher m = pat.matcher(s);
        while (m.find()) {
            matches.add(m.group());
        }
        return matches;
    }

    /**
     * Bestimmt Zahlen (mit optionalem Vorzeichen und Nachkommastellen) im
     * uebergebenen String und speichert diese in einer ArrayList<String>
     * @param s zu durchsuchender String
     * @return String-Liste mit den gefundenen Zahlen
     */
    public static ArrayList<String> getNumbersInString(String s) {
        // A match is an optional sign, digits, and a fraction only when a digit follows the point.
        // "-2.5" is one match, and ".5" yields "5".
        String sPattern = "[+-]?\\d+(\\.\\d+)?";
        return getPatternsInString(s, sPattern);
    }

    /**
     * @param s String, welcher Ausdruecke wie
     * 6x^4+3x^2+4 enthaelt
     * @return double[m+1: 0..m] = {a(0),...,a(m)},
     * wobei a(i) der Koeffizient der Potenz x^i ist; null bei leerem String
     */
    public static double[] bestimmeKoeffs(String s) {
        //================================================================
        // A) vereinheitlichen:
        //================================================================
        // Leerzeichen entfernen
        s = s.replace(" ", "").toLowerCase();
        if (s.isEmpty()) {
            return null;
        }
        // x... wird zu 1x...
        if (s.charAt(0) == 'x') {
            // A leading x gets an explicit coefficient of 1.
            s = "1"+s;
        }
        // fehlende Koeffizienten 1 nach Vorzeichen einfuegen
        if (s.indexOf("+x") >= 0 || s.indexOf("-x") >= 0) {
            // "+x" and "-x" get a coefficient of 1, so every x-term starts with a number.
            s = s.replace("+x", "+1x").replace("-x", "-1x");

        }
        //==================================================================
        // B) fehlende Hoch-Indizes einfuegen-------------------
        //==================================================================
        // 7x+... wird zu 7x^1+..
        int pos = s.indexOf("x+");
        if (pos < 0) {
            pos = s.indexOf("x-");
        }
        if (pos > 0) {
            // A linear term such as "7x+..." gets "^1", so every x is followed by an exponent.
            s = s.substring(0,pos)+"x^1"+s.substring(pos+1,s.length());
        }
        if (s.endsWith("x")) {
            s = s+"^1";
        }
        //===============================================================
        // C) x -> E0x
        //================================================================
        if (s.indexOf("x") >= 0) {
            // "E0" puts a lone 0 between coefficient and exponent, so each x-term scans as three
            // numbers. "2x^3-7" becomes "2E0x^3-7" and yields "2", "0", "3", "-7".
            s = s.replace("x", "E0x");
        }
        System.out.println("s gescannt: " + s);
        //===========================================================
        // D)   ersetze Kommata durch Punkte ------------------------------
        //===========================================================
        s = s.replace(",", ".");
        //===========================================================
        // E) Zahlen des Strings in ArrayList<String> scannen
        //===========================================================

        ArrayList<String> koeffExpo = getNumbersInString(s);
        for (String num : koeffExpo) {System.out.println(num);}
        System.out.println();
        //===================================================================
        // F)  Bestimmung des Polynomgrades und Anlegen des Koeffizientenfelds
        //===================================================================
        // ohne x (Konstante) ist der Grad 0
        int polGrad = s.indexOf('x') < 0 ? 0 : Integer.parseInt(koeffExpo.get(2));
        System.out.println ("Grad = " +polGrad );
        // Index 2 is the exponent of the first term, so the highest power must be written first.
        double[] koeffs = new double[1+polGrad];
        // +1, da bei Grad 2-->  2x^2+2x+1 drei Koeffizienten notwendig
        //=====================================================================
        // G) Koeffizienten der Potenzen eintragen
        //=====================================================================
        koeffs[polGrad] = Double.parseDouble(koeffExpo.get(0));
        System.out.println("koeffs-Init: " + Arrays.toString(koeffs));
        int len = koeffExpo.size();
        System.out.println("Anzahl Elemente ArrayList: len = " + len);
        // A "0" at an index with i % 3 == 1 is the E0 marker, with the coefficient before it and
        // the exponent after it. The first term was already stored above, so the first match here
        // is at i = 4.
        for (int i = 2; i < len; i ++) {
            if (koeffExpo.get(i).equals("0") && (i % 3 == 1)) {
                System.out.println("i = " + i + ":   " +koeffExpo.get(i-1)+"   "+ koeffExpo.get(i)+ "   "+koeffExpo.get(i+1));
                koeffs[Integer.parseInt(koeffExpo.get(i+1))] += Double.parseDouble(koeffExpo.get(i-1));
            }}
        //================================================================
        // H) Koeffizient des freien Glieds (falls vorhanden)
        //================================================================
        if (len % 3 == 1) {
            // One number left after the full triples (len % 3 == 1) is the constant, so it must be
            // the last term. "2x^3-7" gives {-7, 0, 0, 2}.
            koeffs[0] = Double.parseDouble(koeffExpo.get(len-1));
        }
        System.out.println("koeffs = " + Arrays.toString(koeffs));
        return koeffs;
    }
}
