// Short name of awesome-app-rating's MailSettings as the project uses it: where feedback mail goes.
package pe;

import java.io.Serializable;

public class a_2 implements Serializable {
  public final String mailAddress;
  public final String subject;

  public a_2(String mailAddress, String subject) {
    this.mailAddress = mailAddress;
    this.subject = subject;
  }
}
