// Plain stand-in for the report-generator host: the print generator's progress (records printed) while a model runs.
package br.com.quabelix.asas.senrepor;

import br.com.quabelix.asas.forms.Forms;

public class TSPrintGen {
  /** Host side: how far the progress bar went. */
  public int progress;

  public void incProgressBar() {
    progress++;
  }
  public void processMessages() {
    if (Forms.application != null)
      Forms.application.processMessages();
  }
}
