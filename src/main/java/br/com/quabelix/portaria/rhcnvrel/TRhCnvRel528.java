/*
 * Report conversion step that sits on top of TRhCnvRel527 and carries its own TVersao holding the
 * numbers 5, 2 and 8. Objects are built only through create(), which runs the inherited setup
 * chain, then builds the version object, then calls afterConstruction. Each convert override first
 * asks fClassVer, given getVersaoAnt(), whether the parent's conversion should also run, and if so
 * runs it. It then always applies the matching RhCnvRel static converter with this class's
 * fClassVer, fTrans and fEditForm. runDestroy releases fClassVer before handing teardown to the
 * parent.
 */
package br.com.quabelix.portaria.rhcnvrel;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvuti.TVersao;

public class TRhCnvRel528 extends TRhCnvRel527 {
    /**
     * Version object owned by this class; it is created in tRhCnvRel528runCreate and released in
     * runDestroy, and every convert override reads it.
     */
    private TVersao fClassVer;

    /**
     * HIERARQUIA DE HERANCA DAS CLASSES DE MIGRACAO DE RELATORIOS
     *
     *    TRhCnvRel527
     *      |
     *      '- TRhCnvRel528
     */
    public final void tRhCnvRel528runCreate() {
        // The parent setup runs first, so inherited state such as fTrans and fEditForm is prepared
        // before this level adds its own version object.
        super.tRhCnvRel527runCreate(); 

        fClassVer = TVersao.create();

        // These three values identify this conversion level to TVersao and are passed with
        // fClassVer into every RhCnvRel converter call below.
        fClassVer.setVerCon(5);
        fClassVer.setVerIno(2);
        fClassVer.setVerBas(8);
    }

    public static TRhCnvRel528 create() {
        TRhCnvRel528 result;

        result = new TRhCnvRel528();
        try {
            result.tRhCnvRel528runCreate();
            // afterConstruction runs only once the whole create chain has finished without
            // throwing.
            result.afterConstruction();

            return result;
        } catch ( Throwable e ) {
            // destroy can run on a partly built object, for example when the parent setup fails
            // before fClassVer is assigned, so runDestroy has to tolerate that state.
            result.destroy();
            throw Sys.wrap(e);
        }
    }

    @Override
    protected void runDestroy() {
        // This field is released before the parent teardown, which is the reverse of the order
        // used at creation.
        fClassVer = SysUtils.freeAndNil(fClassVer);

        super.runDestroy();
    }

    /** @see RhCnvRel#sConvertBand */
    @Override
    public void convertBand(TList bandlist) {
        // The parent's conversion is applied first, so the RhCnvRel call below works on a list
        // that the earlier levels have already converted; when the check returns false, only this
        // level's converter touches the list.
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertBand(bandlist);
        }

        // This level's converter runs whether or not the parent ran, and it receives this class's
        // fClassVer rather than any version object held by the parent.
        RhCnvRel.sConvertBand(bandlist, fClassVer, fTrans, fEditForm);
    } /* convertBand */

    /** @see RhCnvRel#sConvertMemo */
    @Override
    public void convertMemo(TList memolist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertMemo(memolist);
        }

        RhCnvRel.sConvertMemo(memolist, fClassVer, fTrans, fEditForm);
    } /* convertMemo */

    /** @see RhCnvRel#sConvertImag */
    @Override
    public void convertImag(TList imaglist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertImag(imaglist);
        }

        RhCnvRel.sConvertImag(imaglist, fClassVer, fTrans, fEditForm);
    } /* convertImag */

    /** @see RhCnvRel#sConvertDesc */
    @Override
    public void convertDesc(TList desclist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertDesc(desclist);
        }

        RhCnvRel.sConvertDesc(desclist, fClassVer, fTrans, fEditForm);
    } /* convertDesc */

    /** @see RhCnvRel#sConvertCada */
    @Override
    public void convertCada(TList cadalist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertCada(cadalist);
        }

        RhCnvRel.sConvertCada(cadalist, fClassVer, fTrans, fEditForm);
    } /* convertCada */

    /** @see RhCnvRel#sConvertEspe */
    @Override
    public void convertEspe(TList espelist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertEspe(espelist);
        }

        RhCnvRel.sConvertEspe(espelist, fClassVer, fTrans, fEditForm);
    } /* convertEspe */

    /** @see RhCnvRel#sConvertForm */
    @Override
    public void convertForm(TList formlist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertForm(formlist);
        }

        RhCnvRel.sConvertForm(formlist, fClassVer, fTrans, fEditForm);
    } /* convertForm */

    /** @see RhCnvRel#sConvertTota */
    @Override
    public void convertTota(TList totalist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertTota(totalist);
        }

        RhCnvRel.sConvertTota(totalist, fClassVer, fTrans, fEditForm);
    } /* convertTota */

    /** @see RhCnvRel#sConvertSist */
    @Override
    public void convertSist(TList sistlist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertSist(sistlist);
        }

        // Unlike the other converters, this one also receives the report format taken from
        // fEditForm as its first argument.
        RhCnvRel.sConvertSist(fEditForm.getFormatReport(), sistlist, fClassVer, fTrans, fEditForm);
    } /* convertSist */

    /** @see RhCnvRel#sConvertBarr */
    @Override
    public void convertBarr(TList barrlist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertBarr(barrlist);
        }

        RhCnvRel.sConvertBarr(barrlist, fClassVer, fTrans, fEditForm);
    } /* convertBarr */

    /** @see RhCnvRel#sConvertDese */
    @Override
    public void convertDese(TList deselist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertDese(deselist);
        }

        RhCnvRel.sConvertDese(deselist, fClassVer, fTrans, fEditForm);
    } /* convertDese */

    /** @see RhCnvRel#sConvertRegr */
    @Override
    public void convertRegr(TList regrlist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertRegr(regrlist);
        }

        RhCnvRel.sConvertRegr(regrlist, fClassVer, fTrans, fEditForm);
    } /* convertRegr */

    /** @see RhCnvRel#sConvertGraph */
    @Override
    public void convertGraph(TList graphlist) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertGraph(graphlist);
        }

        RhCnvRel.sConvertGraph(graphlist, fClassVer, fTrans, fEditForm);
    } /* convertGraph */

    /** @see RhCnvRel#sConvertGenerator */
    @Override
    public void convertGenerator(TSUserEdt lcGenerator) {
        if ( fClassVer.deve_Converter_Tambem_Na_VersaoAnterior(getVersaoAnt()) ) {
            super.convertGenerator(lcGenerator);
        }

        // This generator converter takes no fEditForm argument.
        RhCnvRel.sConvertGenerator(lcGenerator, fClassVer, fTrans);

        // The table flag is set after both conversions, so false is the final value whatever
        // either converter assigned to it.
        lcGenerator.getSExportHTML().setTable(false);
    } /* convertGenerator */

    public static TClass classOf() {
    	// Returns the class descriptor for this exact type, which classType below also returns for
    	// instances.
    	return TClass.getInstance(TRhCnvRel528.class);
    }

    @Override
    public TClass classType() {
      return classOf();
    }
}
