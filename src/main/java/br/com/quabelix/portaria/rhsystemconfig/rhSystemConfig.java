/*
 * Registers the TRHSystemConfig class object under "vetorh" when loaded, and holds the instance
 * initialize sets.
 */
package br.com.quabelix.portaria.rhsystemconfig;

import br.com.quabelix.asas.rtcfgcenter.TCfgCenter;

public class rhSystemConfig {

  static br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig vSeniorSystemConfig = null;

  static {
TCfgCenter.registerSystemClass("vetorh", TRHSystemConfig.classOf());
  }

}
