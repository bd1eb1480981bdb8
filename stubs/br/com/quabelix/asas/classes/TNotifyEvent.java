// Stand-in for the absent runtime library: Delphi TNotifyEvent, an event handler that takes the sender.
package br.com.quabelix.asas.classes;

import br.com.quabelix.asas.sys.TObject;

public interface TNotifyEvent {
  void run(TObject sender);
}
