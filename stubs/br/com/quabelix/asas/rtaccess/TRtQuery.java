// Stand-in for the absent runtime library: a query over JDBC with "{name}" parameters (names ignoring case); open() stands on the first row.
package br.com.quabelix.asas.rtaccess;

import br.com.quabelix.asas.db.TField;
import br.com.quabelix.asas.db.TParam;
import br.com.quabelix.asas.db.TRtDBCommandProcessor;
import br.com.quabelix.asas.rtinterfaces.IRtCursor;
import br.com.quabelix.asas.sys.TObject;

import java.sql.Connection;

public class TRtQuery extends TObject {
  private final TRtDBCommandProcessor fCommand;
  private IRtCursor fCursor;
  private boolean fEmpty;

  /** Internal: a query on this JDBC connection (TSAccess.newQuery). */
  public TRtQuery(Connection aJdbc) {
    fCommand = new TRtDBCommandProcessor(aJdbc);
  }
  /** "{name}" marks a parameter; it is bound as ":name" is by the command processor. */
  public void setCommand(String a0) {
    fCommand.setCommand(a0.replaceAll("\\{(\\w+)\\}", ":$1"));
  }
  public TParam paramByName(String a0) {
    return fCommand.paramByName(a0);
  }
  public TParam findParam(String a0) {
    return fCommand.paramByName(a0);
  }
  public void prepare() {
  }
  public void open() {
    fCursor = fCommand.open();
    fEmpty = !fCursor.next();
  }
  public boolean getEOF() {
    return fCursor.getEOF();
  }
  public boolean getIsEmpty() {
    return fEmpty;
  }
  public TField findField(String a0) {
    return fCursor.fieldByName(a0);
  }
  public TField fieldByName(String a0) {
    return fCursor.fieldByName(a0);
  }
  /** The a0-th column (from 0) of the current row. */
  public TField getFields(int a0) {
    return fCursor.fieldByIndex(a0);
  }
  @Override
  protected void runDestroy() {
    if (fCursor != null)
      fCursor.close();
    super.runDestroy();
  }
}
