/*
 * Per-thread value holder whose starting value depends on the type fixed at construction, so each
 * thread lazily gets its own counter or cipher on its first get.
 */
package app.dynamite;

import com.google.android.gms.internal.ads.bx1;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final  class CipherThreadLocal extends ThreadLocal {

    public final int type;

   public CipherThreadLocal(int i) {
       this.type = i;
   }

   // Type 0 starts at a zero counter, any other type holds an AES/CTR cipher.
   @Override
   public final Object initialValue() {
       switch (type) {
           case 0:
           return Long.valueOf(0L);
           default:
               try {
                   return (Cipher) bx1.e.a("AES/CTR/NOPADDING");
               } catch (GeneralSecurityException e) {
                   // initialValue cannot declare checked exceptions, so an unavailable cipher is
                   // rethrown unchecked from the first get on that thread.
                   throw new IllegalStateException(e);
               }
       }
   }
}
