/*
 * Class object for TRHSystemConfig that keeps the shared instance in a static field of
 * rhSystemConfig. initialize casts the center's current system to TRHSystemConfig, so that system
 * must be of that type, and attaches the center to it.
 */
package br.com.quabelix.portaria.rhsystemconfig;

import br.com.quabelix.asas.rtcfgcenter.TCfgCenter;
import br.com.quabelix.asas.rtcfgsystem.TCfgSystemClass;

public class TRHSystemConfigClass extends TCfgSystemClass {
  // Constructor/Destructor
  public TRHSystemConfigClass(Class<? extends TRHSystemConfig> aClass){
    super(aClass);
  }

  // class members
  public final void initialize(TCfgCenter aCfgCenter) {
    rhSystemConfig.vSeniorSystemConfig = (br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig) aCfgCenter.getCurrentSystem();
    rhSystemConfig.vSeniorSystemConfig.fCfgCenter = aCfgCenter;
  }

  public final br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig getInstance(){
    return rhSystemConfig.vSeniorSystemConfig;
  }

}
