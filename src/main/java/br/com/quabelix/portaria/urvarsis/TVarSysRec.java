/*
 * Large mutable record of working values for binary rules and report output: level codes,
 * descriptions and names, a 4000-slot string vector, and many numeric, character and string
 * fields. assign copies another record into this one, copy builds a new record and assigns into
 * it, and clear returns fields to zero, empty string or null. The fixed arrays are final, so every
 * path changes their contents through Sys.move or Sys.fillChar instead of replacing them.
 * varColTab, sAccMarRef and strRefReg are held as plain references.
 */
package br.com.quabelix.portaria.urvarsis;

import br.com.quabelix.asas.senacc.TAccSQL;
import br.com.quabelix.asas.sys.Record;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.rh.senior.rh000ass.TConfiguracoesGerais;
import br.com.quabelix.rh.senior.sentab.tagR070ACC;

public class TVarSysRec implements Record<TVarSysRec> {
    public String auxiliar = "";
    public String datExtSis = ""; // Data Extenso do Sistema
    public String nomEmpSel = ""; // Nome da empresa selecionada
    /**
     * The three level arrays share one length, TConfiguracoesGerais.vQtdNivPosLoc. Their elements
     * start as null, unlike the scalar string fields, which start as empty strings.
     */
    public final String[] codNiv = new String[TConfiguracoesGerais.vQtdNivPosLoc];// C\u00f3digo dos n\u00edveis
    public final String[] desNiv = new String[TConfiguracoesGerais.vQtdNivPosLoc];// Descricao dos niveis
    public final String[] nomNiv = new String[TConfiguracoesGerais.vQtdNivPosLoc];// Nomes dos niveis
    public short espLevel;                  // Expansao do nivel
    public short totalLevel;                // Total de niveis
    public String desRodape = "";

    /**
     * Not final, and null on a new record. assign and the full constructor store the array
     * reference itself, so records built that way share the array and see each other's changes to
     * its elements.
     */
    public double[] varColTab; // contador gen\u00e9rico de coluna
    public short linTabReg; // Linhas para o vetor String
    /**
     * Fixed at 4000 slots, all null on a new record. The field is final, so only its contents ever
     * change.
     */
    public final String[] vetStrReg = new String[4000]; // vetor de strings para regras do controle de ponto
    public short tolHAnReg;                //  Toler\u00e2ncia de Horas Abaixo
    public short tolHApReg;                //  Toler\u00e2ncia de Horas Acima
    public int hrMHorReg;
    public short miMHorReg;

    public short datMarReg;      // Data Marca\u00e7\u00e3o regras binarias
    public short horMarReg;      // Hora da marca\u00e7\u00e3o das marca\u00e7\u00f5es
    public int rlgMarReg;
    public short fncMarReg;
    /**
     * char fields start as the zero char, and clear sets them back to 0, which is the same value.
     */
    public char oriMarReg;      // Origem da marca\u00e7\u00e3o das regras binarias
    public byte usoMarReg;
    public short vPrvInReg;
    public short vPrvHoReg;
    public short horEscReg;      // Horas da escala regras binarias
    public short horTrfReg;
    public short codSalReg;      // Codigo salario regras binarias
    public short posHSaReg;      // Posi\u00e7\u00e3o hist\u00f3rico salarial regras binarias
    public char oriSalReg;      // Origem do hist\u00f3rico salarial regras binarias
    public int horSalReg;      // Horas pagas do salario regras binarias
    public char dupLSaReg;      // Dupla Leitura do Hist\u00f3rico do Sal\u00e1rio regras bin\u00e1rias
    public short sitResRat;
    public char tipOpeRat;
    public double minOpeRat;
    /**
     * Twelve short entries, all zero on a new record. assign and the full constructor copy into
     * this array instead of replacing it.
     */
    public final short[] sitOpeRat = new short[12];

    /**
     * Each string field starts as an empty string, so reading one on a new or cleared record gives
     * an empty string rather than null, unless null was passed in through the full constructor or
     * assign.
     */
    public String desParReg = "";
    public String rfrSubReg = "";  // Refer\u00eancia para substitui\u00e7\u00e3o para regras do Controle de ponto
    public String tipRefReg = "";  // Tipo de Refer\u00eancia da regra
    public String desStgReg = "";
    public String desSalReg = "";  // Sal\u00e1rio para regras bin\u00e1rias
    public String diaSmgReg = "";
    public String queHorReg = "";  // Em que hora se da a refer\u00eancia
    public short diaIniReg;      // Dia de In\u00edcio a aplicar Refer\u00eancia
    public short diaFimReg;      // Dia Fim a aplicar a Refer\u00eancia
    public short ndiMesReg;      // N\u00famero de dias do m\u00eas
    /**
     * Held by reference only. assign, copy and the full constructor share this object with their
     * source, and clear just sets the field to null without any other call on the object.
     */
    public TAccSQL sAccMarRef ;           // SQL para marca\u00e7\u00f5es nas regras de refer\u00eancia
    public tagR070ACC strRefReg;
    public short qtdRefCol;      // Valor com a quantidade de colunas
    public short posRefCol;      // Posi\u00e7\u00e3o das Colunas
    public String oriAltSal = "";  // Origem de altera\u00e7\u00f5es do sal\u00e1rio
    public String linRelWeb = "";
    public String nomTelWeb = "";
    public String insColLin = "";
    public String nomModRel = "";  // Variavel para identificar o Nome do Modulo que possui o Relatorio

    public byte hisPrg;
    public String desMSiReg = "";
    public short numVia;       // Guarda o n\u00famero das Vias para impress\u00e3o
    public String corTexGridCol = "";///C\u00f3digo da cor do texto de cada linha da coluna do grid
    public String corLinGridCol = "";///C\u00f3digo da cor de fundo de linha do grid para cada coluna

    @Override
    public final void assign(TVarSysRec other) {
        this.auxiliar = other.auxiliar;
        this.datExtSis = other.datExtSis;
        this.nomEmpSel = other.nomEmpSel;
        // codNiv, desNiv and nomNiv are final, so Sys.move writes the other record's elements into
        // this record's own arrays. The two records then hold separate arrays with the same String
        // entries.
        Sys.move(other.codNiv, this.codNiv);
        Sys.move(other.desNiv, this.desNiv);
        Sys.move(other.nomNiv, this.nomNiv);
        this.espLevel = other.espLevel;
        this.totalLevel = other.totalLevel;
        this.desRodape = other.desRodape;
        // Unlike the fixed arrays, varColTab is copied as a reference, so both records point at
        // one array.
        this.varColTab = other.varColTab;
        this.linTabReg = other.linTabReg;
        // The 4000-entry vector is filled in place from the other record's vector.
        Sys.move(other.vetStrReg, this.vetStrReg);
        this.tolHAnReg = other.tolHAnReg;
        this.tolHApReg = other.tolHApReg;
        this.hrMHorReg = other.hrMHorReg;
        this.miMHorReg = other.miMHorReg;
        this.datMarReg = other.datMarReg;
        this.horMarReg = other.horMarReg;
        this.rlgMarReg = other.rlgMarReg;
        this.fncMarReg = other.fncMarReg;
        this.oriMarReg = other.oriMarReg;
        this.usoMarReg = other.usoMarReg;
        this.vPrvInReg = other.vPrvInReg;
        this.vPrvHoReg = other.vPrvHoReg;
        this.horEscReg = other.horEscReg;
        this.horTrfReg = other.horTrfReg;
        this.codSalReg = other.codSalReg;
        this.posHSaReg = other.posHSaReg;
        this.oriSalReg = other.oriSalReg;
        this.horSalReg = other.horSalReg;
        this.dupLSaReg = other.dupLSaReg;
        this.sitResRat = other.sitResRat;
        this.tipOpeRat = other.tipOpeRat;
        this.minOpeRat = other.minOpeRat;
        Sys.move(other.sitOpeRat, this.sitOpeRat);
        this.desParReg = other.desParReg;
        this.rfrSubReg = other.rfrSubReg;
        this.tipRefReg = other.tipRefReg;
        this.desStgReg = other.desStgReg;
        this.desSalReg = other.desSalReg;
        this.diaSmgReg = other.diaSmgReg;
        this.queHorReg = other.queHorReg;
        this.diaIniReg = other.diaIniReg;
        this.diaFimReg = other.diaFimReg;
        this.ndiMesReg = other.ndiMesReg;
        // sAccMarRef and strRefReg are shared with the other record, not duplicated.
        this.sAccMarRef = other.sAccMarRef;
        this.strRefReg = other.strRefReg;
        this.qtdRefCol = other.qtdRefCol;
        this.posRefCol = other.posRefCol;
        this.oriAltSal = other.oriAltSal;
        this.linRelWeb = other.linRelWeb;
        this.nomTelWeb = other.nomTelWeb;
        this.insColLin = other.insColLin;
        this.nomModRel = other.nomModRel;
        this.hisPrg = other.hisPrg;
        this.desMSiReg = other.desMSiReg;
        this.numVia = other.numVia;
        this.corTexGridCol = other.corTexGridCol;
        this.corLinGridCol = other.corLinGridCol;
    }

    @Override
    public final TVarSysRec copy() {
        TVarSysRec result = new TVarSysRec();
        result.assign(this);
        return result;
    }

    /**
     * Leaves numbers and chars at zero, strings empty, object references null and array elements
     * at their Java defaults.
     */
    public TVarSysRec() {}

    /**
     * Takes one argument per field, in declaration order. The arrays passed for codNiv, desNiv,
     * nomNiv, vetStrReg and sitOpeRat are moved into the record's own arrays, while varColTab
     * keeps the caller's array itself.
     */
    public TVarSysRec(String auxiliar, String datExtSis, String nomEmpSel, String[] codNiv, String[] desNiv, String[] nomNiv, short espLevel, short totalLevel, String desRodape, double[] varColTab, short linTabReg, String[] vetStrReg, short tolHAnReg, short tolHApReg, int hrMHorReg, short miMHorReg, short datMarReg, short horMarReg, int rlgMarReg, short fncMarReg, char oriMarReg, byte usoMarReg, short vPrvInReg, short vPrvHoReg, short horEscReg, short horTrfReg, short codSalReg, short posHSaReg, char oriSalReg, int horSalReg, char dupLSaReg, short sitResRat, char tipOpeRat, double minOpeRat, short[] sitOpeRat, String desParReg, String rfrSubReg, String tipRefReg, String desStgReg, String desSalReg, String diaSmgReg, String queHorReg, short diaIniReg, short diaFimReg, short ndiMesReg, TAccSQL sAccMarRef, tagR070ACC strRefReg, short qtdRefCol, short posRefCol, String oriAltSal, String linRelWeb, String nomTelWeb, String insColLin, String nomModRel, byte hisPrg, String desMSiReg, short numVia, String corTexGridCol, String corLinGridCol) {
        this.auxiliar = auxiliar;
        this.datExtSis = datExtSis;
        this.nomEmpSel = nomEmpSel;
        Sys.move(codNiv, this.codNiv);
        Sys.move(desNiv, this.desNiv);
        Sys.move(nomNiv, this.nomNiv);
        this.espLevel = espLevel;
        this.totalLevel = totalLevel;
        this.desRodape = desRodape;
        this.varColTab = varColTab;
        this.linTabReg = linTabReg;
        Sys.move(vetStrReg, this.vetStrReg);
        this.tolHAnReg = tolHAnReg;
        this.tolHApReg = tolHApReg;
        this.hrMHorReg = hrMHorReg;
        this.miMHorReg = miMHorReg;
        this.datMarReg = datMarReg;
        this.horMarReg = horMarReg;
        this.rlgMarReg = rlgMarReg;
        this.fncMarReg = fncMarReg;
        this.oriMarReg = oriMarReg;
        this.usoMarReg = usoMarReg;
        this.vPrvInReg = vPrvInReg;
        this.vPrvHoReg = vPrvHoReg;
        this.horEscReg = horEscReg;
        this.horTrfReg = horTrfReg;
        this.codSalReg = codSalReg;
        this.posHSaReg = posHSaReg;
        this.oriSalReg = oriSalReg;
        this.horSalReg = horSalReg;
        this.dupLSaReg = dupLSaReg;
        this.sitResRat = sitResRat;
        this.tipOpeRat = tipOpeRat;
        this.minOpeRat = minOpeRat;
        Sys.move(sitOpeRat, this.sitOpeRat);
        this.desParReg = desParReg;
        this.rfrSubReg = rfrSubReg;
        this.tipRefReg = tipRefReg;
        this.desStgReg = desStgReg;
        this.desSalReg = desSalReg;
        this.diaSmgReg = diaSmgReg;
        this.queHorReg = queHorReg;
        this.diaIniReg = diaIniReg;
        this.diaFimReg = diaFimReg;
        this.ndiMesReg = ndiMesReg;
        this.sAccMarRef = sAccMarRef;
        this.strRefReg = strRefReg;
        this.qtdRefCol = qtdRefCol;
        this.posRefCol = posRefCol;
        this.oriAltSal = oriAltSal;
        this.linRelWeb = linRelWeb;
        this.nomTelWeb = nomTelWeb;
        this.insColLin = insColLin;
        this.nomModRel = nomModRel;
        this.hisPrg = hisPrg;
        this.desMSiReg = desMSiReg;
        this.numVia = numVia;
        this.corTexGridCol = corTexGridCol;
        this.corLinGridCol = corLinGridCol;
    }

    /**
     * Resets every field: numbers and chars to zero, strings to empty, object references and
     * varColTab to null, and the five fixed arrays through Sys.fillChar.
     */
    public void clear() {
        this.auxiliar = "";
        this.datExtSis = "";
        this.nomEmpSel = "";
        // fillChar works on the existing arrays because they are final, so each array keeps its
        // length.
        Sys.fillChar(this.codNiv);
        Sys.fillChar(this.desNiv);
        Sys.fillChar(this.nomNiv);
        this.espLevel = 0;
        this.totalLevel = 0;
        this.desRodape = "";
        // varColTab is dropped rather than zeroed, so an array shared with another record through
        // assign keeps its values there.
        this.varColTab = null;
        this.linTabReg = 0;
        Sys.fillChar(this.vetStrReg);
        this.tolHAnReg = 0;
        this.tolHApReg = 0;
        this.hrMHorReg = 0;
        this.miMHorReg = 0;
        this.datMarReg = 0;
        this.horMarReg = 0;
        this.rlgMarReg = 0;
        this.fncMarReg = 0;
        // oriMarReg is a char, and assigning the int constant 0 gives the zero char.
        this.oriMarReg = 0;
        this.usoMarReg = 0;
        this.vPrvInReg = 0;
        this.vPrvHoReg = 0;
        this.horEscReg = 0;
        this.horTrfReg = 0;
        this.codSalReg = 0;
        this.posHSaReg = 0;
        this.oriSalReg = 0;
        this.horSalReg = 0;
        this.dupLSaReg = 0;
        this.sitResRat = 0;
        this.tipOpeRat = 0;
        this.minOpeRat = 0d;
        Sys.fillChar(this.sitOpeRat);
        this.desParReg = "";
        this.rfrSubReg = "";
        this.tipRefReg = "";
        this.desStgReg = "";
        this.desSalReg = "";
        this.diaSmgReg = "";
        this.queHorReg = "";
        this.diaIniReg = 0;
        this.diaFimReg = 0;
        this.ndiMesReg = 0;
        // Only the references are cleared; the TAccSQL and tagR070ACC objects themselves are not
        // touched.
        this.sAccMarRef = null;
        this.strRefReg = null;
        this.qtdRefCol = 0;
        this.posRefCol = 0;
        this.oriAltSal = "";
        this.linRelWeb = "";
        this.nomTelWeb = "";
        this.insColLin = "";
        this.nomModRel = "";
        this.hisPrg = 0;
        this.desMSiReg = "";
        this.numVia = 0;
        this.corTexGridCol = "";
        this.corLinGridCol = "";
    }

}
