/*
 * Wraps a system configuration item and reads rule-directory paths from it by fixed key. Instances
 * come from create, which runs runCreate and afterConstruction and destroys the half-built object
 * if either throws. The active instance and its configuration center are held through the class
 * object TRHSystemConfigClass, so initialize must be called with a center before getInstance or
 * getCfgCenter return anything but null.
 */
package br.com.quabelix.portaria.rhsystemconfig;

import br.com.quabelix.asas.envcfg.TEnvironmentConfigItem;
import br.com.quabelix.asas.rtcfgcenter.TCfgCenter;
import br.com.quabelix.asas.rtcfgsystem.TCfgSystem;
import br.com.quabelix.asas.rtinstctrl.TInstalledSystem;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;

public class TRHSystemConfig extends TCfgSystem {
   /**
    * Set only by TRHSystemConfigClass.initialize, on the instance the center reports as its
    * current system.
    */
   TCfgCenter fCfgCenter;
  
  // constructor/destructor
  public static TRHSystemConfig create(TInstalledSystem aSystem, TEnvironmentConfigItem aConfig){
   TRHSystemConfig rpResult = null; 
   rpResult = new br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig();

   try{
      rpResult.runCreate(aSystem, aConfig);
      rpResult.afterConstruction();
   } catch(Throwable e){
      rpResult.destroy();
      throw Sys.wrap(e);
   }
   return rpResult;
  }

  public static br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfigClass classOf() { 
    return (br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfigClass) 
        TClass.getInstance(br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig.class); 
  }

  public br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfigClass classType(){
    return classOf();
  }

  // class members
  public final void initialize(TCfgCenter aCfgCenter) {
    // Delegates to the class object, which stores the center's current system as the shared
    // instance.
    classType().initialize(aCfgCenter);
  }
  public final br.com.quabelix.portaria.rhsystemconfig.TRHSystemConfig getInstance() {
    return classType().getInstance();
  }

  // instance members
  public final String getTimeEvaluationRulesDirectory() {
    return fConfig.getString("rules.timeevaluation_directory");
  }

  public final String getIntegrationRulesDirectory() {
    return fConfig.getString("rules.integration_directory");
  }

  public final String getAdjustsRulesDirectory() {
    return fConfig.getString("rules.adjusts_directory");
  }

  public final boolean hasTimeEvaluationRulesDirectory() {
    // True unless SENUTI.sIsNull judges the configured string null for a string kind; the other
    // two has methods apply the same rule to their own keys.
    return !SENUTI.sIsNull(getTimeEvaluationRulesDirectory(),TRtTSKind.fkString);
  }

  public final boolean hasIntegrationRulesDirectory() {
    return !SENUTI.sIsNull(getIntegrationRulesDirectory(),TRtTSKind.fkString);
  }

  public final boolean hasAdjustsRulesDirectory() {
    return !SENUTI.sIsNull(getAdjustsRulesDirectory(),TRtTSKind.fkString);
  }

  public final String getBinaryDirectory() {
    return fConfig.getString("rules.binary_directory");
  }

  public final br.com.quabelix.asas.rtcfgcenter.TCfgCenter getCfgCenter() {
    return fCfgCenter;
  }

}
