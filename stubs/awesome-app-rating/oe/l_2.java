// Short name of awesome-app-rating's DialogOptions as the project uses it: x = the "rate never"
// button, z = count app launches, K = feedback mail settings; A and y are options the app sets
// that this stand-in does not use.
package oe;

import java.io.Serializable;

public class l_2 implements Serializable {
  public ne.c_2 x;
  public int A;
  public int y;
  public boolean z = true;
  public pe.a_2 K;
}
