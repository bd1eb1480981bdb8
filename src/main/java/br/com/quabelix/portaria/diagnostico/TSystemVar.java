/*
 * A system-variable holder with two factories: create builds it at the fixed version vervar from
 * Diagnostico, and createSysVar at a version the caller gives. Both construct the object,
 * initialize it, then call afterConstruction. If any step fails, they destroy the object and
 * rethrow the error wrapped.
 */
package br.com.quabelix.portaria.diagnostico;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.senimmod.GetSystemVarClass_TSSysVarClass;
import br.com.quabelix.asas.sensisvr.TSSysVar;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;

/**
 * Implementação da classe TSystemVar (localiza variável do sistema)
 * 
 */
public class TSystemVar extends TSSysVar{

	public void runCreate (TComponent aowner){
		runCreateSysVar(aowner, Diagnostico.vervar);
	}
	public static TSystemVar create(TComponent aowner){
		TSystemVar result = new TSystemVar();

		try{
			result.runCreate(aowner);
			result.afterConstruction();
			return result;
		}
		catch(Throwable e){
			result.destroy();
			throw Sys.wrap(e);
		}
	}

	/**
	 * Empty override, so destroying this object runs no cleanup of its own.
	 */
	@Override
	protected void runDestroy(){
	}


	public static TSystemVar createSysVar(TComponent aOwner, int aversion){
		TSystemVar result = new TSystemVar();

		try{
			result.runCreateSysVar(aOwner,aversion);
			result.afterConstruction();
			return result;
		}
		catch(Throwable e){
			result.destroy();
			throw Sys.wrap(e);
		}	
	}

	public static GetSystemVarClass_TSSysVarClass classOf(){
		return (GetSystemVarClass_TSSysVarClass)TClass.getInstance(TSystemVar.class);
	}
	public GetSystemVarClass_TSSysVarClass classType(){
		return classOf();
	}

	public void getFileVariable(String extension){
		throw new RuntimeException("Resolver problema");
	}
}
