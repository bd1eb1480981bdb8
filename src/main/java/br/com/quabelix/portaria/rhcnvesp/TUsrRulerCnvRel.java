/*
 * Generic report rule converter that convertRulerRel uses when neither version check passes. It
 * adds nothing to TSpecialRulerCnv except the factory and class reference.
 */
package br.com.quabelix.portaria.rhcnvesp;

import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.portaria.rhcnvrul.TSpecialRulerCnv;

public class TUsrRulerCnvRel extends TSpecialRulerCnv
{

    /**
     * A setup failure destroys the object and rethrows the error wrapped; otherwise the caller
     * frees the result.
     */
    public static TUsrRulerCnvRel create(String aName)
    {
        TUsrRulerCnvRel result = new TUsrRulerCnvRel();
        try
        {
            result.runCreate(aName);
            result.afterConstruction();
            return result;
        }
        catch (Throwable e)
        {
            result.destroy();
            throw Sys.wrap(e);
        }
    }

    public static TClass classOf()
    {
        return TClass.getInstance(TUsrRulerCnvRel.class);
    }

    @Override
    public TClass classType()
    {
        return classOf();
    }
}
