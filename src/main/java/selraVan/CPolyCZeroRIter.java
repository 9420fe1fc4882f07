/*
 * Bundles a complex coefficient array, one complex zero and an int count, set by the constructors
 * or setters and read back by the getters, with no computation or checks.
 */
package selraVan;

import komplexe.Zahlen.Komplex0;

public class CPolyCZeroRIter
{
  private Komplex0[] poly;
  private Komplex0 zero;
  private int iter;
  
  
  /**
   * Starts with the single coefficient Komplex0.kpl0NULL, the same value as zero, and count 0.
   */
  public CPolyCZeroRIter()
  { super();  poly = new Komplex0[]{ Komplex0.kpl0NULL };
     zero = Komplex0.kpl0NULL; iter = 0; 
  }
  
  /** Konstruktor. */
  public CPolyCZeroRIter( Komplex0[] pol, Komplex0 zero, int iteration )
  { super();  poly = pol;  this.zero = zero;  iter = iteration; }
  

  /** GETTER und SETTER. */
  public Komplex0[] getPoly() { return poly; }
  
  /**
   * Keeps the passed array reference itself, not a copy.
   */
  public void setPoly( Komplex0[] pol ) { this.poly = pol; }
  
  
  public Komplex0 getZero() { return zero; }

  public void setZero( Komplex0 zero ) { this.zero = zero; }
 

  public int getIter() { return iter; }

  public void setIter( int iteration ) { this.iter = iteration; }
  
}  /* ende class CPolyCZeroRIter */
