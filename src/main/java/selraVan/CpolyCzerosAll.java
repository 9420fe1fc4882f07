package selraVan;

import komplexe.Zahlen.Komplex0;

/**
 * Pairs complex polynomial coefficients with an array of zeros, both stored by reference. The
 * default holds one-element arrays of Komplex0.kpl0NULL.
 */
public class CpolyCzerosAll
{
  private Komplex0[] poly; 
  private Komplex0[] zeros;
  
  public CpolyCzerosAll()
  {
    super();
    poly = new Komplex0[]{ Komplex0.kpl0NULL }; 
    zeros =  new Komplex0[]{ Komplex0.kpl0NULL }; 
  }
  
  
  /** Konstruktor übergibt einen Array von komplexen Polynomkoeffizienten
      und einen Array von Nullstellen, die auch komplex sind. */
  public CpolyCzerosAll( Komplex0[] pol, Komplex0[] zeros )
  { super(); this.poly = pol; this.zeros = zeros; }

  /** GETTER und SETTER. */
  public Komplex0[] getPoly()
  { return poly; }
  
  public void setPoly( Komplex0[] c )
  { this.poly = c; }

  
  public Komplex0[] getZeros()
  { return zeros; }
 
  public void setZeros( Komplex0[] cZeros )
  { this.zeros = cZeros; }
 

}  /* ende class CpolyCzerosAll */
