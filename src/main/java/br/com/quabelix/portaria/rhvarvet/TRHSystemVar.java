/*
 * Builds the table of system variables for an HR module and binds each variable to a Java field so
 * that rules can read and write it by position. create runs runCreate, which pads fSystemList with
 * blank entries up to rhvarvet.QTDVARMOD, registers the module's named variables, attaches
 * translated descriptions and checks two count limits. It then reflects over the static fields of
 * rhvarvet and the instance fields of vetVarSys to fill a position-to-field map.
 * getSysVarValueVetorh and setSysVarValueVetorh go through readVar and writeVar, which use that
 * map to convert between the double-or-text interface and each field's Java type. The map is
 * filled only at the end of runCreate, so calls made earlier find no bindings.
 */
package br.com.quabelix.portaria.rhvarvet;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.senedfs.TSpecialKind;
import br.com.quabelix.asas.senimmod.GetSystemVarClass_TSSysVarClass;
import br.com.quabelix.asas.sensisvr.TSSysVar;
import br.com.quabelix.asas.sensisvr.TVariableDefinition;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.TObject;
import br.com.quabelix.asas.sys.VarRef;
import br.com.quabelix.asas.sysutils.BaseException;

/**
 * Holds the variable definitions, inherited as fSystemList, together with the reflective bindings
 * that give each position a storage field. Positions with no binding read as 0 and ignore writes.
 */
public  class  TRHSystemVar  extends TSSysVar{
    
    /**
     * Record whose public non-static fields are bound to variables at the end of runCreate. Being
     * final, the instance cannot be replaced, so the bindings stored in varFields keep pointing at
     * the object that holds the values.
     */
    public final TVetVarSysRec vetVarSys = new TVetVarSysRec();
    
    /**
     * Factory that gives construction a fixed order: runCreate registers and binds the variables,
     * then afterConstruction runs. If either step throws anything, the half-built object is
     * destroyed before the error is rethrown through Sys.wrap, so a failed create never returns an
     * instance.
     */
    public  static    TRHSystemVar     create(TComponent aOwner) {
        TRHSystemVar result = new TRHSystemVar();
        try {
            // Must come before afterConstruction, because runCreate is where the definitions and
            // field bindings are created.
            result.runCreate(aOwner);
            result.afterConstruction();
            return result;
        } catch(Throwable e) {
            // Releases the partly initialised instance; the original Throwable is rethrown right
            // after.
            result.destroy();
            throw Sys.wrap(e);
        }
    }
    
    /**
     * Order matters here: blank padding first, then the named variables, then their descriptions,
     * then the 2000 limit check, and only then the field mapping. mapVarFields can bind only names
     * already present in fSystemList, and the padding fixes where the first named variable lands.
     */
    public  void     runCreate(TComponent aOwner) {
        // Fails if fSystemList already holds more than QTDVARMOD entries. Otherwise the loop below
        // adds one unnamed fkWord entry for each x from the current count up to QTDVARMOD
        // inclusive. For example, with 10 existing entries and a limit of 20, it adds 11 blanks (x
        // = 10 to 20). The named variables that follow therefore start right after the padded
        // block, whatever number of entries was there before.
        if(fSystemList.getCount() > rhvarvet.QTDVARMOD)
          throw BaseException.create(RtStringTranslator.transStr("VT13667", "Quantidade de Variáveis de Sistema do Módulo Maior que o Limite (1700).", true));
          
        // Fill the remaining fixed positions with empty placeholders
        for(short x = (short)fSystemList.getCount(); x <= rhvarvet.QTDVARMOD; x++)
          addVarSystem("", "", TRtTSKind.fkWord, 0, false, false);
          
        //CAS
        addVarSystem("DatSis", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        // Each call appends one definition made of a name, a format string and a TRtTSKind.
        // Readers and writers reach these by position, so inserting or reordering entries shifts
        // the positions of every later variable.
        addVarSystem("NumPag", "zzz9" , TRtTSKind.fkInteger, 0, false, false);
        addVarSystem("vExecucaoRegra", "9", TRtTSKind.fkInteger, 0, false, false);
        //VETORH
        addVarSystem("DatRel", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false); 
        addVarSystem("MoeEstEmp", "ZZ9", TRtTSKind.fkInteger, 0, false, false);
        addVarSystem("MoeEstAnt", "ZZ9", TRtTSKind.fkInteger, 0, false, false);
        addVarSystem("SalEstEmp", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
        addVarSystem("SalEstAnt", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
        addVarSystem("CplEstEmp", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
        addVarSystem("CplEstAnt", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
        addVarSystem("RmtEma", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("DstEma", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("CcpEma", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("CcoEma", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("AssEma", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("TxtEma", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("AnxEma", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("EdiIdnFun", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("EdiIdnFil", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("MenLog", "", TRtTSKind.fkString, 0, false, false);        
        addVarSystem("CodErroEnviaEmail", "zzzz9", TRtTSKind.fkInteger, 0, false, false);
        addVarSystem("MsgErroEnviaEmail", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("NumFicReg", "999999999", TRtTSKind.fkLongint, 0, false, false);
        addVarSystem("EstCarEmp", "999", TRtTSKind.fkWord, 0, false, false);        
        addVarSystem("CarEmp", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("CarVagEmp", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("MotCarEmp", "999", TRtTSKind.fkWord, 0, false, false);
        addVarSystem("DatAltCar", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("DatAltCcu", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("CcuEmp", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("NatDesEmp","99", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("PerInsEmp", "zz9,99", TRtTSKind.fkDouble, 0, false, false);
        addVarSystem("PerPerEmp", "zz9,99", TRtTSKind.fkDouble, 0, false, false);
        addVarSystem("DatAltAdi", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("ApoEspEmp","99", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("TipoInfSal","9", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("TipoFicMed","9", TRtTSKind.fkByte, 0, false, false);
        // From CodBan to SeqCon, every entry except QtdConBan and DatBan passes 50 in the fourth
        // argument, where the other entries pass 0. Keep this in mind when adding entries to the
        // group.
        addVarSystem("CodBan","ZZZ9", TRtTSKind.fkWord, 50, false, false);
        addVarSystem("CodAge","ZZZZ9", TRtTSKind.fkLongint, 50, false, false);
        addVarSystem("TipBan","9", TRtTSKind.fkByte, 50, false, false);
        addVarSystem("ConBan","ZZZZZZZZZZZ9", TRtTSKind.fkDouble, 50, false, false);
        addVarSystem("DigBan","", TRtTSKind.fkString, 50, false, false);
        addVarSystem("PerCon","ZZ9,99", TRtTSKind.fkDouble, 50, false, false);
        addVarSystem("ValConBan","zzz.zzz.zz9,99", TRtTSKind.fkDouble, 50, false, false);
        addVarSystem("QtdConBan","Z9", TRtTSKind.fkInteger, 0, false, false);
        addVarSystem("DatBan","DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("SeqCon","Z9", TRtTSKind.fkInteger, 50, false, false);
        addVarSystem("HisCon","", TRtTSKind.fkString, 0, false, false);
        addVarSystem("CodSinEmp", "999", TRtTSKind.fkWord, 0, false, false);        
        addVarSystem("CodVinEmp", "9999", TRtTSKind.fkWord, 0, false, false);
        addVarSystem("TipDocEmp","99", TRtTSKind.fkWord, 0, false, false);
        addVarSystem("CadastroAntigo", "999999999", TRtTSKind.fkLongint, 0, false, false);
        addVarSystem("EmpCol", "", TRtTSKind.fkLongint, 0, false, false);
        addVarSystem("FilCol", "", TRtTSKind.fkLongint, 0, false, false);
        addVarSystem("ViaCol", "", TRtTSKind.fkLongint, 0, false, false);
        addVarSystem("NumCol", "", TRtTSKind.fkLongint, 0, false, false);
        addVarSystem("SAPRetorno", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("NomeTabela", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("Organograma", "999", TRtTSKind.fkWord, 0, false, false);
        addVarSystem("DataProcesso", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("LocalOrigem", "#L(NUMLOC)N(9,0)#A[150]", TRtTSKind.fkLongint, 0, false, false);
        addVarSystem("LocalDestino", "#L(NUMLOC)N(9,0)#A[150]", TRtTSKind.fkLongint, 0, false, false);
        addVarSystem("IndCol","", TRtTSKind.fkByte, 0, false, false);
        
        addVarSystem("TotAbrSel","ZZ9", TRtTSKind.fkInteger, 0, false, false);
        addVarSystem("AbrTelSel", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("vMensagemWeb","9", TRtTSKind.fkInteger, 0, false, false);
        addVarSystem("OriHisCnc","", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("TipoEfeCan","9", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("TipoEmpAnt","9", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("OriHisApe","", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("OriHisFor" , "", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("TemCer","9", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("TipDisEpi" , "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("CodLocIns" , "", TRtTSKind.fkString, 0, false, false);
        // These four unnamed entries occupy positions in the sequence without a name. Removing
        // them would move every variable registered after them.
        addVarSystem("" , "", TRtTSKind.fkWord, 0, false, false);
        addVarSystem("", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("", "" , TRtTSKind.fkWord, 0, false, false);
        addVarSystem("OriRppRes" , "9", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("EscEmp", "999", TRtTSKind.fkWord, 0, false, false);
        addVarSystem("DatAltEsc", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("HorBasEmp", "999", TRtTSKind.fkWord, 0, false, false);        
        addVarSystem("HorSabEmp", "999", TRtTSKind.fkWord, 0, false, false);
        addVarSystem("HorSemEmp", "999", TRtTSKind.fkWord, 0, false, false);
        addVarSystem("HorDsrEmp", "999", TRtTSKind.fkWord, 0, false, false);
        addVarSystem("TurEmp", "99", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("SocSinEmp", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("EtbEmp", "99", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("DatAltEtb", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("OriHisAfa", "9", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("DatIniSolExa", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("DatFimSolExa", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        addVarSystem("SitDataGerada", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("VenExa", "999", TRtTSKind.fkWord, 0, false, false);
        addVarSystem("NumEmpSolExa", "", TRtTSKind.fkLongint, 0, false, false);
        
        addVarSystem("PerfilAti", "999999999", TRtTSKind.fkLongint, 0, false, false);
        addVarSystem("UsaAbrPerfil", "", TRtTSKind.fkString, 0, false, false);
        
        addVarSystem("ValorArredondado", "zzz.zzz.zz9,99", TRtTSKind.fkDouble, 0, false, false);
        addVarSystem("OriRegAprInd", "9", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("SQLStringRegra", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("TemNotaZero", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("AvlPastaAtiva", "", TRtTSKind.fkByte, 0, false, false);
        addVarSystem("ModAbrAti", "AA", TRtTSKind.fkString, 0, false, false);
        addVarSystem("RetDes", "", TRtTSKind.fkString, 0, false, false);
        addVarSystem("DatAltNat", "DD/MM/YYYY", TRtTSKind.fkDate, 0, false, false);
        
        // Descriptions are attached by variable name, so this must run after all the addVarSystem
        // calls above have registered those names.
        carregarVariaveisVETORH();
                             
        //Teste se atingiu o limite de variaveis definidos pela Tecnologia
        if(fSystemList.getCount() > 2000)
          throw BaseException.create(RtStringTranslator.transStr("VT13668", "Quantidade de Variáveis de Sistema Maior que o Limite Definido pela Tecnologia (2000).", true));

        // Binds the static fields of the rhvarvet class, then the instance fields of vetVarSys. If
        // both bind the same position, the second call's HashMap.put replaces the first entry, so
        // the record field wins.
        mapVarFields(rhvarvet.class);
        mapVarFields(vetVarSys);
    }
    
    //Metodos Especificos do modulo
     public  final double getSysVarValueVetorh(TObject sender, short position, short index, boolean isAlfa, Object ptrAlpha)
    {       
        // Pure delegation to readVar. sender and isAlfa are ignored, and the text-or-number choice
        // comes from the variable's definition. The short arguments widen to int.
        return readVar(position, index, ptrAlpha);
    }

    public  final void setSysVarValueVetorh(TObject sender, int position, int index, double value, Object ptralpha)
    {       
        // Pure delegation to writeVar. sender is ignored, and both value and ptralpha are passed
        // on; writeVar picks one according to the bound field's type.
        writeVar(position, index, value, ptralpha);
    }

    /** Position -> {field, holder, definition} of each variable whose value lives in a field. */
    private final Map<Integer, Object[]> varFields = new HashMap<>();

    /**
     * Binds the variables to the public fields of holder (a record, or a class for its static
     * fields) that bear their name, or their name followed by Reg or Sis; renames ("field=Variable")
     * bind the fields named otherwise.
     */
    protected final void mapVarFields(Object holder, String... renames) {
        // A Class holder means static fields with no instance; any other object means instance
        // fields read from that object. Which fields are eligible depends on this flag.
        boolean statics = holder instanceof Class;
        // Out-parameter that findVarByName fills with the position of the definition it finds; it
        // is reused for every field.
        TInt pos = new TInt();
        // getFields lists only public fields, including inherited ones, so private or package
        // fields are never bound.
        for (Field f : (statics ? (Class<?>) holder : holder.getClass()).getFields()) {
            // Skips fields from the other mode (static versus instance) and final scalar fields,
            // which writeVar could not assign. Final array fields are kept, because writeVar
            // changes their elements in place.
            if (Modifier.isStatic(f.getModifiers()) != statics || Modifier.isFinal(f.getModifiers()) && !f.getType().isArray())
                continue;
            // Each rename of the form "field=Variable" whose prefix matches the current name swaps
            // in the text after '='. The check uses the updated name, so renames given in sequence
            // can chain.
            String name = f.getName();
            for (String r : renames)
                if (r.startsWith(name + "="))
                    name = r.substring(name.length() + 1);
            // An exact name match is tried first. If it fails, one trailing "Reg" or "Sis" is
            // removed and the lookup is retried: for example, a field SalEstEmpReg is looked up as
            // SalEstEmp. Only one suffix is removed, so a name ending in SisReg becomes one ending
            // in Sis.
            TVariableDefinition def = fSystemList.findVarByName(name, pos);
            if (def == null)
                def = fSystemList.findVarByName(name.replaceFirst("(Reg|Sis)$", ""), pos);
            // A field is stored only when a definition was found. The entry keeps the Field, the
            // instance (null for statics, which Field.get accepts) and the definition, which
            // readVar and writeVar use to convert values.
            if (def != null)
                varFields.put(pos.v, new Object[] {f, statics ? null : holder, def});
        }
    }

    /** Numeric variables answer their value; text ones answer 0 and hand their text to ptrAlpha. Occurrences count from 1. */
    @SuppressWarnings("unchecked")
    protected final double readVar(int position, int index, Object ptrAlpha) {
        // Positions with no bound field read as 0 and leave ptrAlpha unchanged.
        Object[] m = varFields.get(position);
        if (m == null)
            return 0;
        try {
            // m[1] is null for a static field and the holder record for an instance field.
            Object v = ((Field) m[0]).get(m[1]);
            // Array fields select one element with the 1-based index: index 3 reads element 2. An
            // index of 0 or past the array length yields null, which reads as 0 for numeric
            // variables and "" for text.
            if (v != null && v.getClass().isArray())
                v = index >= 1 && index <= Array.getLength(v) ? Array.get(v, index - 1) : null;
            TVariableDefinition def = (TVariableDefinition) m[2];
            // The definition, not the Java type, decides whether the variable is numeric. A
            // numeric variable never writes into ptrAlpha.
            if (def.isNumeric()) {
                // Byte fields go through Sys.unsigned before they are returned as a double.
                if (v instanceof Byte)
                    return Sys.unsigned((Byte) v);
                // Short fields go through Sys.unsigned too, except when the definition's kind is
                // fkInteger; in that case the short keeps its sign through doubleValue below.
                if (v instanceof Short && def.getTypeVar() != TRtTSKind.fkInteger)
                    return Sys.unsigned((Short) v);
                // Other numbers are widened to double. A null or non-number value reads as 0.
                return v instanceof Number ? ((Number) v).doubleValue() : 0;
            }
            // Text goes out only when ptrAlpha is a VarRef. A null value or the char '\0' becomes
            // "", and everything else uses toString, so a char field yields a one-letter string.
            if (ptrAlpha instanceof VarRef)
                ((VarRef<Object>) ptrAlpha).set(v == null || v.equals('\0') ? "" : v.toString());
            // Text variables always return 0; their content travels only through ptrAlpha.
            return 0;
        } catch (IllegalAccessException e) {
            throw Sys.wrap(e);
        }
    }

    /** Text variables take ptralpha, numeric ones value (truncated for whole kinds). */
    protected final void writeVar(int position, int index, double value, Object ptralpha) {
        // Writes to positions with no bound field are silently dropped.
        Object[] m = varFields.get(position);
        if (m == null)
            return;
        try {
            Field f = (Field) m[0];
            Class<?> t = f.getType();
            Object arr = null;
            // For array fields the target type becomes the component type, and the write goes into
            // one element instead of replacing the field.
            if (t.isArray()) {
                arr = f.get(m[1]);
                // A null array is created on first write with the definition's getOccurs length
                // and stored in the field. Its length then limits the valid indexes.
                if (arr == null)
                    f.set(m[1], arr = Array.newInstance(t.getComponentType(), ((TVariableDefinition) m[2]).getOccurs()));
                // Like readVar, indexes are 1-based. An index below 1 or beyond the array length
                // ignores the write, but any array created just above stays in place.
                if (index < 1 || index > Array.getLength(arr))
                    return;
                t = t.getComponentType();
            }
            // A null ptralpha counts as empty text. Any other object is turned into text with
            // toString.
            String s = ptralpha == null ? "" : ptralpha.toString();
            // The cast truncates toward zero: 3.9 gives 3 and -2.7 gives -2. Whole-number fields
            // receive this value.
            long n = (long) value;
            // Chooses the stored value by field type: String takes the text, char takes its first
            // character or '\0' when empty, double takes value as is, and int and short take the
            // truncated n. Any other type falls through to byte, where Java narrowing wraps: 300
            // becomes 44.
            Object v = t == String.class ? s : t == char.class ? (Object) (s.isEmpty() ? '\0' : s.charAt(0))
                : t == double.class ? (Object) value : t == int.class ? (Object) (int) n : t == short.class ? (Object) (short) n : (Object) (byte) n;
            // Array writes store into the element at index - 1, and scalar writes replace the
            // field value.
            if (arr != null)
                Array.set(arr, index - 1, v);
            else
                f.set(m[1], v);
        } catch (IllegalAccessException e) {
            throw Sys.wrap(e);
        }
    }
    
    public  final void clearSystemVarsVetorh(int position, int index) {                   
        // Both arguments are ignored. The only effect is zeroing the static rhvarvet.numPagSis.
        rhvarvet.numPagSis = 0;
    }
    
    @Override
    public  boolean findSystemVariable(String variableName) {                   
        TInt posvar = new TInt();        
        // The position found is discarded; only whether a definition with this name exists in
        // fSystemList matters.
        TVariableDefinition vardef = fSystemList.findVarByName(variableName, posvar);
        return vardef != null ? true : false;        
    }
    
    public  TSpecialKind getSysSpecialKind(String sysname) { 
        // Returns tkNone for any name, including names that are not registered.
        return TSpecialKind.tkNone;
    }
    
     /**
      * Attaches a translated description to each registered variable by name. Each text comes from
      * RtStringTranslator.transStr with a key and a fallback string. runCreate calls this after
      * registration so that every name already exists.
      */
     public final void carregarVariaveisVETORH()
    { 
            //CAS
        addVarDesc("DatSis", RtStringTranslator.transStr("VT13817", "Data do Sistema"));
        addVarDesc("numpag", RtStringTranslator.transStr("VT14274", "Número da Página"));
        addVarDesc("vExecucaoRegra", RtStringTranslator.transStr("VT15636", "Verifica Quando a Regra por Processo Está Sendo Executada"));
        //VETORH
        addVarDesc("DatRel",RtStringTranslator.transStr("VT15637", "Data de Refer\u00cancia para o Gerador de Relatórios"));
        addVarDesc("MoeEstEmp", RtStringTranslator.transStr("VT15638", "Moeda do Salário em Moeda Estrangeira"));
        addVarDesc("MoeEstAnt", RtStringTranslator.transStr("VT15639", "Moeda do Salário em Moeda Estrangeira no Mês Anterior"));
        addVarDesc("SalEstEmp", RtStringTranslator.transStr("VT15640", "Salário do Empregado em Moeda Estrangeira"));
        addVarDesc("SalEstAnt", RtStringTranslator.transStr("VT15641", "Salário do Empregado em Moeda Estrangeira no Mês Anterior"));
        addVarDesc("CplEstEmp", RtStringTranslator.transStr("VT15642", "Complemento de Salário em Moeda Estrangeira"));
        addVarDesc("CplEstAnt", RtStringTranslator.transStr("VT15643", "Complemento de Salário em Moeda Estrangeira no Mês Anterior"));
        addVarDesc("RmtEma", RtStringTranslator.transStr("VT15644", "Remetente - Utilizado na Função (EnviaEmail)"));
        addVarDesc("DstEma", RtStringTranslator.transStr("VT15645", "Destinatários - Utilizado na Função (EnviaEmail)"));
        addVarDesc("CcpEma", RtStringTranslator.transStr("VT15646", "Com Cópia - Utilizado na Função (EnviaEmail)"));
        addVarDesc("CcoEma", RtStringTranslator.transStr("VT15647", "Com Cópia Oculta - Utilizado na Função (EnviaEmail)"));
        addVarDesc("AssEma", RtStringTranslator.transStr("VT15648", "Assunto - Utilizado na Função (EnviaEmail)"));
        addVarDesc("TxtEma", RtStringTranslator.transStr("VT15649", "Texto - Utilizado na Função (EnviaEmail)"));
        addVarDesc("AnxEma", RtStringTranslator.transStr("VT15650", "Anexos - Utilizado na Função (EnviaEmail)"));
        addVarDesc("EdiIdnFun", RtStringTranslator.transStr("VT15651", "Máscara de Identificação do Colaborador"));
        addVarDesc("EdiIdnFil", RtStringTranslator.transStr("VT15652", "Máscara de Identificação da Filial"));
        addVarDesc("MenLog", RtStringTranslator.transStr("VT15653", "Variável Utilizada para Passagem de Mensagens para Log"));
        addVarDesc("CodErroEnviaEmail", RtStringTranslator.transStr("VT15654", "Código do Erro Gerado pela Função EnviaEmail"));
        addVarDesc("MsgErroEnviaEmail", RtStringTranslator.transStr("VT15655", "Mensagem de Erro Gerada pela Função EnviaEmail"));
        addVarDesc("CarEmp", RtStringTranslator.transStr("VT13842", "Código do Cargo do Colaborador"));
        addVarDesc("CarVagEmp", RtStringTranslator.transStr("VT13843", "Código do Cargo da Vaga do Colaborador"));
        addVarDesc("EstCarEmp", RtStringTranslator.transStr("VT13905", "Estrutura de Cargo da Empresa"));
        addVarDesc("MotCarEmp", RtStringTranslator.transStr("VT13931", "Motivo da Alteração de Cargo do Colaborador"));
        addVarDesc("DatAltCar", RtStringTranslator.transStr("VT13866", "Data Alteração do Cargo do Colaborador"));
        addVarDesc("DatAltCcu", RtStringTranslator.transStr("VT14318", "Data de Alteração do Centro de Custo"));
        addVarDesc("CcuEmp", RtStringTranslator.transStr("VT14623", "Código do Centro de Custo"));
        addVarDesc("NatDesEmp", RtStringTranslator.transStr("VT14624", "Retorna a Natureza de Despesa do Funcionário "));
        addVarDesc("PerInsEmp", RtStringTranslator.transStr("VT15946", "Retorna o Percentual Insalubridade Empregado"));
        addVarDesc("PerPerEmp", RtStringTranslator.transStr("VT15947", "Retorna o Percentual Periculosidade Empregado"));
        addVarDesc("ApoEspEmp", RtStringTranslator.transStr("VT15948", "Retorna a Aposentadoria Especial do Empregado"));
        addVarDesc("DatAltAdi", RtStringTranslator.transStr("VT15949", "Retorna a Data da Alteração dos Adicionais"));
        addVarDesc("TipoInfSal", RtStringTranslator.transStr("VT16475", "Retorna para a Regra por processo qual a chamada ativa da tela de Informação Salarial"));
        addVarDesc("TipoFicMed", RtStringTranslator.transStr("VT16476", "Retorna para a Regra por processo qual a chamada ativa da tela de Ficha Médica"));
        addVarDesc("TipoEfeCan", RtStringTranslator.transStr("VT20185", "Retorna para a Regra se a Efetivação é Individual ou Coletiva"));
        addVarDesc("TipoEmpAnt", RtStringTranslator.transStr("VT20186", "Retorna para a Regra qual a chamada ativa da tela de Empregos Anteriores"));
        addVarDesc("CodBan", RtStringTranslator.transStr("VT15789", "Código do Banco do Histórico de Contas Bancárias"));
        addVarDesc("CodAge", RtStringTranslator.transStr("VT15790", "Código da Agência do Histórico de Contas Bancárias"));
        addVarDesc("TipBan", RtStringTranslator.transStr("VT15791", "Tipo de Conta Bancária do Histórico de Contas Bancárias"));
        addVarDesc("ConBan", RtStringTranslator.transStr("VT15792", "Conta Bancária do Histórico de Contas Bancárias"));
        addVarDesc("DigBan", RtStringTranslator.transStr("VT15793", "Dígito da Conta Bancária do Histórico de Contas Bancárias"));
        addVarDesc("PerCon", RtStringTranslator.transStr("VT15794", "Percentual da Conta Bancária do Histórico de Contas Bancárias"));
        addVarDesc("ValConBan", RtStringTranslator.transStr("VT15795", "Valor da Conta Bancária Considerada pelo Percentual"));
        addVarDesc("QtdConBan", RtStringTranslator.transStr("VT15796", "Quantidade de Contas Bancárias"));
        addVarDesc("DatBan", RtStringTranslator.transStr("VT15797", "Data de Alteração do Histórico de Contas Bancárias"));
        addVarDesc("SeqCon", RtStringTranslator.transStr("VT21969", "Sequência das Contas Bancárias"));
        addVarDesc("HisCon", RtStringTranslator.transStr("VT15788", "Histórico de Contas Bancárias da Empresa Ativa (S/N)"));
        addVarDesc("CodSinEmp", RtStringTranslator.transStr("VT14140", "Código do Sindicato do Colaborador") );
        addVarDesc("CodVinEmp", RtStringTranslator.transStr("VT14141", "Código do Vínculo do Colaborador"));
        addVarDesc("TipDocEmp", RtStringTranslator.transStr("VT18444", "Tipo de Documento do Colaborador"));
        addVarDesc("CadastroAntigo", RtStringTranslator.transStr("VT18721", "Cadastro Anterior do Colaborador"));
        addVarDesc("EmpCol", RtStringTranslator.transStr("VT18889", "Empresa do Colaborador - Regra por Processo Sugestão de Crachá"));
        addVarDesc("FilCol", RtStringTranslator.transStr("VT18890", "Filial do Colaborador - Regra por Processo Sugestão de Crachá"));
        addVarDesc("ViaCol", RtStringTranslator.transStr("VT18891", "Via do Crachá do Colaborador - Regra por Processo Sugestão de Crachá"));
        addVarDesc("NumCol", RtStringTranslator.transStr("VT18892", "Cadastro do Colaborador - Regra por Processo Sugestão de Crachá"));
        addVarDesc("SAPRetorno", RtStringTranslator.transStr("VT18893", "Mensagem de retorno do SAP"));
        addVarDesc("NomeTabela", RtStringTranslator.transStr("VT19487", "Nome da tabela do usuário que está sendo processada na Duplicação/Reestruturação do Organograma"));
        addVarDesc("Organograma", RtStringTranslator.transStr("VT19488", "Estrutura de Organograma que está sendo duplicada/reestruturada"));
        addVarDesc("DataProcesso", RtStringTranslator.transStr("VT19489", "Data da Reestruturação/Duplicação do Organograma"));
        addVarDesc("LocalOrigem", RtStringTranslator.transStr("VT19490", "Local de Origem na Reestruturação/Duplicação do Organograma"));
        addVarDesc("LocalDestino", RtStringTranslator.transStr("VT19491", "Local Destino na Reestruturação/Duplicação do Organograma"));
        addVarDesc("TotAbrSel", RtStringTranslator.transStr("VT19809", "Retorna o Total de Abrangências da Tela de Seleção"));
        addVarDesc("AbrTelSel", RtStringTranslator.transStr("VT19810", "Retorna o Conteúdo das Abrangências Informadas na Tela de Seleção"));
        addVarDesc("vMensagemWeb", RtStringTranslator.transStr("VT20187", "Permite a execução da função Mensagem() nas Regras por Processo na Web"));
        addVarDesc("TipDisEpi", RtStringTranslator.transStr("VT20824", "Indica qual tela de Distribuição de EPI chamou a regra por processo."));
        addVarDesc("CodLocIns", RtStringTranslator.transStr("VT20825", "Local que será inserido"));
        addVarDesc("OriRppRes", RtStringTranslator.transStr("VT21277", "Indica qual tela chamou a regra de inserir, alterar ou excluir reserva individual."));
        addVarDesc("EscEmp", RtStringTranslator.transStr("VT12337", "Código da Escala")); 
        addVarDesc("DatAltEsc", RtStringTranslator.transStr("VT14621", "Data da Alteração da Escala"));
        addVarDesc("HorBasEmp",RtStringTranslator.transStr("VT13914", "Horário Base (Segunda - Sexta)")); 
        addVarDesc("HorSabEmp", RtStringTranslator.transStr("VT13915", "Horário de Sábado"));
        addVarDesc("HorSemEmp", RtStringTranslator.transStr("VT7415", "Horas Semanais"));
        addVarDesc("HorDsrEmp", RtStringTranslator.transStr("VT7416", "Horas DSR")); 
        addVarDesc("TurEmp", RtStringTranslator.transStr("VT6949", "Código da Turma")); 
        addVarDesc("SocSinEmp", RtStringTranslator.transStr("VT21457", "Colaborador Sindicalizado"));
        addVarDesc("EtbEmp", RtStringTranslator.transStr("VT13912", "Código da Estabilidade"));
        addVarDesc("DatAltEtb",RtStringTranslator.transStr("VT13868", "Data Início da Estabilidade"));
        addVarDesc("OriHisAfa", RtStringTranslator.transStr("VT21821", "Indica se a regra foi chamada pela tela de Histórico de Afastamento"));
        addVarDesc("DatIniSolExa", RtStringTranslator.transStr("VT15566", " Data inicial do período da geração de solicitação de exames"));
        addVarDesc("DatFimSolExa", RtStringTranslator.transStr("VT15567", " Data final do período da geração de solicitação de exames"));
        addVarDesc("SitDataGerada", RtStringTranslator.transStr("VT15583", " Próximos Exames - Indica se filtra as situações na data gerada (S/N)"));
        addVarDesc("VenExa", RtStringTranslator.transStr("VT15582", " Tempo de Vencimento Exame Pré-admissional (em meses)"));
        addVarDesc("NumEmpSolExa", RtStringTranslator.transStr("VT22330", "Define de qual empresa deverá buscar os exames"));
        addVarDesc("PerfilAti", RtStringTranslator.transStr("VT22677", "Código do perfil ativo do usuário ativo"));
        addVarDesc("UsaAbrPerfil", RtStringTranslator.transStr("VT22678", "Indica se usa abrangência por perfil de usuário"));
        addVarDesc("OriRegAprInd", RtStringTranslator.transStr("VT23052","Indica origem da regra de aprovação do cadastro individual"));
        addVarDesc("SQLStringRegra", RtStringTranslator.transStr("VT23053","Variável genérica que pode conter comandos SQL. O seu objetivo dependerá da regra."));
        addVarDesc("TemNotaZero", RtStringTranslator.transStr("VT23480","Indica se possui item com nota zerada"));
        addVarDesc("AvlPastaAtiva", RtStringTranslator.transStr("VT23481","Indica se a regra foi chamada pela pasta Avaliação ou Notas"));
        addVarDesc("ModAbrAti", RtStringTranslator.transStr("VT23482","Sigla do módulo utilizado pela abrangência ativa."));
        addVarDesc("RetDes", RtStringTranslator.transStr("VT13975","Retorna uma Descrição"));
        addVarDesc("DatAltNat", RtStringTranslator.transStr("VT15140","Data Alteração da Natureza Despesa do Funcionário"));
    }
    
    public static   GetSystemVarClass_TSSysVarClass classOf() {
        // Looks up the class-level descriptor for TRHSystemVar in the TClass registry and casts it
        // to the system-variable class type.
        return (GetSystemVarClass_TSSysVarClass)TClass.getInstance(TRHSystemVar.class);
    }
    
    @Override
    public  GetSystemVarClass_TSSysVarClass classType() {
        // Returns the same descriptor as the static classOf, so instance and class lookups agree.
        return classOf();
    }
    
    /**
     * Every call throws the exception built by abstractCall, so callers must use a subclass that
     * supplies its own version.
     */
    public  void getFileVariable(String extension) { 
        /* Must be overridden */
        throw abstractCall();
    }
}
