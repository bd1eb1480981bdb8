// Stand-in for the absent runtime library: a Windows message (its id and LParam).
package br.com.quabelix.asas.sys;

public interface IMessage {
  int getMsg();
  int getLParam();
}
