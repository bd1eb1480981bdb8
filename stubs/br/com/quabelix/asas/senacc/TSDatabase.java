// Stand-in for the absent runtime library: the database session of the access layer (transactions and plain commands over the default connection's JDBC link).
package br.com.quabelix.asas.senacc;

import java.sql.SQLException;
import java.sql.Statement;

import br.com.quabelix.asas.sysutils.BaseException;

public class TSDatabase {
  public void startTransaction() {
    try {
      TAccSQL.jdbc().setAutoCommit(false);
    } catch (SQLException e) {
      throw BaseException.create(e.getMessage());
    }
  }
  public void exec(String a0) {
    try (Statement st = TAccSQL.jdbc().createStatement()) {
      st.executeUpdate(a0);
    } catch (SQLException e) {
      throw BaseException.create(e.getMessage());
    }
  }
  public void commit() {
    try {
      TAccSQL.jdbc().commit();
      TAccSQL.jdbc().setAutoCommit(true);
    } catch (SQLException e) {
      throw BaseException.create(e.getMessage());
    }
  }
  public void rollback() {
    try {
      TAccSQL.jdbc().rollback();
      TAccSQL.jdbc().setAutoCommit(true);
    } catch (SQLException e) {
      throw BaseException.create(e.getMessage());
    }
  }
}
