package br.com.quabelix.portaria.urvarsis;

import br.com.quabelix.asas.classes.TPersistent;
import br.com.quabelix.asas.classes.TPersistentClass;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.senbin.ECannotOpenFile;
import br.com.quabelix.asas.senbin.TSBinary;
import br.com.quabelix.asas.senblx.Senblx;
import br.com.quabelix.asas.sensisvr.SenSisVr;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TClass;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.windows.KERNEL32Api;
import br.com.quabelix.portaria.rhcnfreg.TConfiguracaoRegra;

/**
 * Owns the rule binary and frees it on destroy; the configuration is only referenced and is never
 * freed here.
 */
public class TRegrasRonda extends TPersistent {

    private TConfiguracaoRegra fConfiguracao;
    TSBinary fBinaryRonda; // Binário do Controle de Ponto
    private int fBinaryAge; // Data do Binário do Controle de Ponto

    public final void runCreate(TConfiguracaoRegra configuracao) {
        super.runCreate();
        fConfiguracao = configuracao;
        // Starts empty; rules can run only after loadBinaryWeb has loaded a file into it.
        fBinaryRonda = TSBinary.create(); //******** Binário do Controle de Ponto ******/
        fBinaryAge = 0;
    }

    public static TRegrasRonda create(TConfiguracaoRegra configuracao) {
        TRegrasRonda result = new TRegrasRonda();
        try {
            result.runCreate(configuracao);
            result.afterConstruction();
            return result;
        } catch (Throwable e) {
            result.destroy();
            throw Sys.wrap(e);
        }
    }

    /**
     * Frees the binary before the inherited teardown.
     */
    @Override
    protected void runDestroy() {
        freeBinary();
        super.runDestroy();
    }

    /**
     * Executa a regra e retorna o resultado
     */
    public final double execRule(short ruleNumber) {
        return fBinaryRonda.execute(ruleNumber, RtStringTranslator.transStr("", "Regras do Controle de Ponto"));
    }

    /**
     * Validar e carregar binário do client
     */
    public final void loadBinaryWeb() {
        // ********* Binário do Controle de Ponto ****** */

        boolean xFileBinLoaded = false;
        byte xErrorCount = 0;

        /*
         * Se o arquivo não puder ser aberto, tenta novamente após 300 ms;
         * depois de sete novas tentativas sem sucesso, lança o erro.
         */

        while ((!xFileBinLoaded)) {
            try {
                fBinaryRonda.loadBinaryFromFile(fConfiguracao.caminhoArquivoBinario(), Senblx.getDefaultEnvVersion());
                xFileBinLoaded = true;
            } catch (ECannotOpenFile e) {
                // The 8th failure arrives with the count at 7. The error rethrown carries only
                // that last failure's message.
                if (Sys.unsigned(xErrorCount) == 7) {
                    throw BaseException.create(e.getMessage());
                } else {
                    xErrorCount++;
                    KERNEL32Api.Sleep(300);
                }
            }
        }
    }

    /**
     * Libera memória do binário para regras
     */
    public final short freeBinary() {
        //  ********* Binario de Controle de Ponto **********
        //  can't throw exceptions
        try {
            fBinaryRonda = SysUtils.<TSBinary>freeAndNil(fBinaryRonda);
            fBinaryRonda = null;
            return 0;
        } catch (Throwable any) {
            return 0;
        }
    }

    /**
     * Limpa as variáveis globais das Regras
     */
    public final void clearBinary() {
        //  ********* Binário do Controle de Ponto ****** 
        try {
            // After freeBinary there is nothing to clear, but the column reset below still runs.
            if (fBinaryRonda != null) {
                fBinaryRonda.clearVariables();
            }

            /* ********** Rotina de inicialização de Colunas de Reg
             *  (Cols de Referências) para regras Binárias
             */
            ((TSystemVar)SenSisVr.systemVariable).iniRefColReg();
        } catch (Throwable any) {
            // Se erro na limpeza das variaveis lanca erro.
            throw BaseException.create(RtStringTranslator.transStr("VT3788", "Erro na Reinicializa\u00e7\u00e3o do Arquivo Bin\u00e1rio das Regras. Erro: ", true) + any.getMessage());
        }

    }

    /**
     * The configuration passed at creation; never null-checked here.
     */
    public final TConfiguracaoRegra getConfiguracao() {
        return fConfiguracao;
    }

    public static TPersistentClass classOf() {
        return TClass.<TPersistentClass>getInstance(TRegrasRonda.class);
    }

    @Override
    public TPersistentClass classType() {
        return classOf();
    }

}
