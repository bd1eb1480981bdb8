// Stand-in for the absent runtime library: a query data set over the connection's cursor; it starts on the first row and getEof turns true past the last.
package br.com.quabelix.asas.rttables;

import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.db.TField;
import br.com.quabelix.asas.rtinterfaces.IRtCursor;
import br.com.quabelix.asas.rtinterfaces.IRtDBCommandProcessor;
import br.com.quabelix.asas.rtnewconnection.TRtNewConnection;
import br.com.quabelix.asas.classes.TStrings;
import br.com.quabelix.asas.sys.TObject;

public class TRtNewQuery extends TObject {
  private TRtNewConnection connection;
  private final TStrings sql = TStringList.create();
  private IRtCursor cursor;
  private boolean eof = true;

  public static TRtNewQuery create(Object a0) {
    return new TRtNewQuery();
  }
  public void setConnection(TRtNewConnection a0) {
    connection = a0;
  }
  public TStrings getSQL() {
    return sql;
  }
  public void open() {
    close();
    IRtDBCommandProcessor p = connection.getDBConnection().newDBCommandProcessor();
    p.setCommand(sql.getPropText());
    cursor = p.open();
    eof = !cursor.next();
  }
  public boolean getEof() {
    return eof;
  }
  public TField tRtDataSetFieldByName(String a0) {
    if (cursor == null) throw new IllegalStateException("Query is not open");
    return cursor.fieldByName(a0);
  }
  public void next() {
    if (!eof) eof = !cursor.next();
  }
  public void close() {
    if (cursor != null) cursor.close();
    cursor = null;
    eof = true;
  }
  protected void runDestroy() {
    close();
    super.runDestroy();
  }
}
