// Stand-in for the Mobile Ads SDK's shaded Tink engine factory, under its short name bx1: e is
// its Cipher factory, and a(transformation) gives the JCE Cipher of that transformation.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public final class bx1 {
    public static final bx1 e = new bx1();

    private bx1() {}

    public Object a(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
