package br.com.quabelix.portaria.urvarsis;

import br.com.quabelix.asas.forms.Forms;
import br.com.quabelix.asas.rtaccess.TRtQuery;
import br.com.quabelix.asas.rtbaseutil.TSystemInstanceInfo;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.senbin.TSBinary;
import br.com.quabelix.asas.sensisvr.SenSisVr;
import br.com.quabelix.asas.senuti.SENUTI;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TReference;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnfreg.TConfiguracaoRegra;
import br.com.quabelix.portaria.rhcnfreg.rhcnfreg;

public class URVARSIS {
    // Objeto arquivo binario
    public static TSBinary binaryRonda = null;
    public static short codHorReg; // Horário Regulamentado
    public static short[] codHorPrf = new short[21]; // Horários Apurados Realizados em Faltas ( Dia a Dia )
    public static short horAntReg; // Antecipação Horário Regulamentado
    public static short escAtuReg; // Escala Atual Regulamentada
    public static byte turAtuReg; // Turma Atual Regulamentada
    public static short horDSeReg; // Horário do Dia Seguinte
    public static short horDAnReg; // Horário do Dia Anterior
    public static short posMarReg; // Posição das Marcações na Batida
    public static char fecHExReg; // Realizou Fechamento de Horas Extras (Visto)
    public static int limHExReg; // Limite de Horas Extras a Realizar
    public static short horEntReg; // Horário de Entrada Regulamentado
    public static short horSaiReg; // Horário de Saída
    public static short horTraReg; // Horário de Trabalho
    public static short dInAfsReg; // Data Inicial Afastamento
    public static short dTeAfsReg; // Data Terminal Afastamento
    public static String rHSiteAddr = ""; // Site local para pagamento de remuneracoes
    public static String rHCgiAddr = ""; // Endereço Relativo da CGI do RH para pagamento de remunerações
    public static String wNConector = "";// Tag identificadora de remuneração, para separação em documentos
    public static double totQtdRef;
    public static double totValRef;
    public static double totQtdCon;
    public static double totQtdRes;
    public static double totQtdSre;
    public static double totQtdSco;
    public static double totQtdSub;
    public static double totValCon;
    public static double totValRes;
    public static double totValSre;
    public static double totValSco;
    public static double totValSub;
    public static byte conMarGer; // 0-Zero, 1-Proximas, 2-Parente, 3-Algum
    public static String msgWebAce = ""; // Mensagens dos Acertos
    public static String msgRegApu = ""; // Mensagens de Regras da Apuração
    public static String msgCapWeb = ""; // Mensagens da Captura Http
    public static byte temAfsReg; // Tem Afastamento? Se tiver, tem algum afastamento sem desprezar remuneração?
    public static String ruleHTML = "";
    public static TRegrasRonda vRegraApu; // Regras de Apuracao
    public static TRegrasRonda vRegraInt; // Regras de Integracao
    public static TRegrasRonda vRegraAce; // Regras de Acerto
    public static TRegrasRonda vRegraGer; // Regras Gerais ( Não depende de Regra de Apuração ou Acerto )
    public static short vHorAnt; // - Antecipação horário atual que está regulamentado
    public static String abrVinSol = "";
    public static short altQtdSol;
    public static short altDatSol;
    public static short codVinSol;
    public static short qtdDom;
    public static short qtdFer;
    public static short fusoCapWeb; // fuso Horario relógio CapWeb em minutos
    public static String conMarAbrRlg = "";
    public static String conMarAbrTac = "";
    public static String conMarAbrUso = "";
    public static String conMarAbrOri = "";
    public static short conMarDatIni;
    public static short conMarDatFim;
    public static String conMarAce = ""; // String para consulta das marcações da IA durante acerto de acordo
    public static short datInRApu; // Para Apuração - - Interface
    public static short datFiRApu; // Para Apuração - - Interface
    public static String texto1 = ""; // Texto genérico
    public static String texto2 = ""; // Texto genérico
    public static String texto3 = ""; // Texto genérico
    public static short valor1; // Genérico
    public static int valor2; // Genérico
    public static int valor3; // Genérico
    // Tabela que armazena as marcações gravadas antes de serem atualizadas diretamente do tablet durante a Captura
    // TACWeb
    public static short[] iMDtAc = new short[30]; // - Diferença de Dias
    public static short[] iMHrAc = new short[30]; // - Última Marcação Realizada ( Hora convertida p/ min )
    public static int[] iMRlAc = new int[30]; // - Última Marcação Realizada ( Valor em minutos )
    public static byte[] iMUsAc = new byte[30]; // - Última Marcação Realizada ( Caso tenha origem ABRTAC - Por
                                                // WebTACs )
    public static short[] iMPlAc = new short[30]; // - Código da Plataforma de Origem da Batida - Null ( Cartão, Ele
                                                  // Registra )
    public static short codHorEscSrv; // Código do Horário da Escala Individual do Servidor
    public static String desHorEscSrv = ""; // Descrição do Horário da Escala Individual do Servidor
    public static final int maxmarapu = 99999;
    /**
     * Configuration ids passed to the rule configurator for each specific rule set; the general
     * set uses rhcnfreg.cRegrasGerais.
     */
    public static final byte cRegrasApuracao = 2;
    public static final byte cRegrasIntegracao = 3;
    public static final byte cRegrasAcerto = 4;
    private static int binaryAge;
    private static String auxString = "";

    static {
        // Runs once when the class loads, so systemVariable exists before any method here is
        // called; clearBinaryRonda casts it to TSystemVar and relies on this.
        SenSisVr.systemVariable = TSystemVar.create(Forms.application);
    }

    public static void initBinaryRonda() {
        String dirRegAux;
        TConfiguracaoRegra configuracaoRegra;

        // Sem diretórios específicos configurados, somente as regras gerais são carregadas
        dirRegAux = "";
        if (!dirRegAux.equals("")) {
            configuracaoRegra = rhcnfreg.configuradorDeRegras().configuracao(cRegrasApuracao);
            if (vRegraApu == null) {
                vRegraApu = TRegrasRonda.create(configuracaoRegra);
            }
        }

        dirRegAux = "";
        if (!dirRegAux.equals("")) {
            configuracaoRegra = rhcnfreg.configuradorDeRegras().configuracao(cRegrasIntegracao);
            if (vRegraInt == null) {
                vRegraInt = TRegrasRonda.create(configuracaoRegra);
            }
        }

        dirRegAux = "";
        if (!dirRegAux.equals("")) {
            configuracaoRegra = rhcnfreg.configuradorDeRegras().configuracao(cRegrasAcerto);
            if (vRegraAce == null) {
                vRegraAce = TRegrasRonda.create(configuracaoRegra);
            }
        }

        // The general set is the only one created whatever the directory, using cRegrasGerais
        // next to the ids 2 to 4 of the other sets, so retObjReg always has something to fall back
        // to once this has run.
        if (vRegraGer == null) {
            configuracaoRegra = rhcnfreg.configuradorDeRegras().configuracao(rhcnfreg.cRegrasGerais);
            vRegraGer = TRegrasRonda.create(configuracaoRegra);
        }
    }

    /**
     * Always returns 0, whether freeing succeeds or throws; a Throwable is swallowed, and any set
     * not yet reached keeps its reference.
     */
    public static short freeBinaryRonda() {
        short result = 0;
        try {
            if (vRegraApu != null) {
                vRegraApu = SysUtils.freeAndNil(vRegraApu);
                // Setting null again keeps the field empty whatever freeAndNil returns, so a later
                // initBinaryRonda builds a new set.
                vRegraApu = null;
            }
            if (vRegraInt != null) {
                vRegraInt = SysUtils.freeAndNil(vRegraInt);
                vRegraInt = null;
            }
            if (vRegraAce != null) {
                vRegraAce = SysUtils.freeAndNil(vRegraAce);
                vRegraAce = null;
            }
            vRegraGer = SysUtils.freeAndNil(vRegraGer);
            vRegraGer = null;
            return result;
        } catch (Throwable e) {
            return result;
        }
    }

    /**
     * Empties each loaded set's variables but keeps the objects, then resets the reference values
     * held by the system variable. Any failure is rethrown as BaseException with the translated
     * text followed by the cause's message.
     */
    public static void clearBinaryRonda() {
        try {
            // Each set is checked for null because the specific sets are created only when a
            // directory is configured.
            if (vRegraApu != null) {
                vRegraApu.fBinaryRonda.clearVariables();
            }

            if (vRegraInt != null) {
                vRegraInt.fBinaryRonda.clearVariables();
            }

            if (vRegraAce != null) {
                vRegraAce.fBinaryRonda.clearVariables();
            }

            if (vRegraGer != null) {
                vRegraGer.fBinaryRonda.clearVariables();
            }

            ((TSystemVar) SenSisVr.systemVariable).iniRefColReg();
        } catch (Throwable E) {
            throw BaseException.create(RtStringTranslator
                    .transStr("VT3788", "Erro na Reinicializa\u00e7\u00e3o do Arquivo Bin\u00e1rio das Regras. Erro: ", true)
                    + E.getMessage());
        }
    }

    /**
     * Gives the set for the requested type only when that set is loaded; otherwise, and for any
     * other type, it gives the general set. That is null until initBinaryRonda has run.
     */
    public static TRegrasRonda retObjReg(TTipoRegra aTipoRegra) {
        TRegrasRonda result = null;

        if ((aTipoRegra == TTipoRegra.RegApuracao) && (vRegraApu != null)) {
            result = vRegraApu;
        } else if ((aTipoRegra == TTipoRegra.RegIntegracao) && (vRegraInt != null)) {
            result = vRegraInt;
        } else if ((aTipoRegra == TTipoRegra.RegAcertos) && (vRegraAce != null)) {
            result = vRegraAce;
        } else {
            result = vRegraGer;
        }

        return result;
    }

    /**
     * Returns an empty string when no row matches codmpa; the query is freed in the finally block
     * on every path, including when open throws.
     */
    public static String retDesMPa(short codmpa) {
        String result = "";
        TRtQuery desmpa = SENVARS.getDefaultConnection().getAccess().newQuery();
        try {
            desmpa.setCommand(" SELECT DESMPA FROM R076MPA WHERE CODMPA = {codmpa} ");
            desmpa.paramByName("CODMPA").setAsInteger(Sys.unsigned(codmpa));
            desmpa.open();

            if (!desmpa.getEOF()) {
                result = desmpa.fieldByName("DESMPA").getAsString();
            }

            return result;
        } finally {
            desmpa = SysUtils.freeAndNil(desmpa);
        }
    }

    /**
     * Falls back to the general directory whenever the chosen one is blank after trimming, and
     * also for any type other than the three listed.
     */
    public static String retDirReg(TTipoRegra aTipReg) {
        String dirRegApu, dirRegInt, dirRegAce, dirRegGer;
        String xdiraux = "";

        dirRegApu = "";
        dirRegInt = "";
        dirRegAce = "";

        if (aTipReg == TTipoRegra.RegApuracao) {
            xdiraux = dirRegApu;
        } else if (aTipReg == TTipoRegra.RegIntegracao) {
            xdiraux = dirRegInt;
        } else if (aTipReg == TTipoRegra.RegAcertos) {
            xdiraux = dirRegAce;
        }

        if (Sys.length(SysUtils.trim(xdiraux)) == 0) {
            dirRegGer = "";
            xdiraux = dirRegGer;
        }

        return xdiraux;
    }

    /**
     * Returns an empty description for code 0 without calling SENUTI, and also when the lookup
     * reports failure.
     */
    public static String retDesRegRon(short aCodReg, String aDirReg) {
        TReference<String> desRgr;
        String result = "";

        TSystemInstanceInfo xInfo;
        xInfo = TSystemInstanceInfo.getInstance();
        if (aCodReg == 0) {
            return result;
        }

        desRgr = new TReference<String>("");

        if (SENUTI.getRuleDesc(aDirReg, xInfo.getModuleName(), aCodReg, desRgr)) {
            result = desRgr.v;
        } else {
            return result;
        }
        return result;
    }
}
