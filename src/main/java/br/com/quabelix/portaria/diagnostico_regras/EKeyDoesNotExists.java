/*
 * An exception type with two factories, one taking a plain message and one taking a format string
 * with arguments. Each initializes the new object and calls afterConstruction, and on failure
 * destroys it and rethrows the error wrapped.
 */
package br.com.quabelix.portaria.diagnostico_regras;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.sysutils.ExceptClass;

public class EKeyDoesNotExists extends BaseException{
	public static EKeyDoesNotExists create(String msg)
	{
		EKeyDoesNotExists result = new EKeyDoesNotExists();

		try
		{
			result.runCreate(msg);
			result.afterConstruction();
			return result;
		}
		catch (Throwable e)
		{
			result.destroy();
			throw Sys.wrap(e);
		}		
	}

	public static EKeyDoesNotExists createFmt(String msg, Object... args)
	{
		EKeyDoesNotExists result = new EKeyDoesNotExists();

		try
		{
			result.runCreateFmt(msg, args);
			result.afterConstruction();
			return result;
		}
		catch (Throwable e)
		{
			result.destroy();
			throw Sys.wrap(e);
		}		
	}	

	/**
	 * Returns the shared class record for this type, which classType also returns.
	 */
	public static ExceptClass classOf(){
		return (ExceptClass)TClass.getInstance(EKeyDoesNotExists.class);
	}
	@Override
	public ExceptClass classType(){
		return classOf();
	}
}
