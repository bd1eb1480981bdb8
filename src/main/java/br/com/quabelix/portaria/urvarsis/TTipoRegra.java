package br.com.quabelix.portaria.urvarsis;

import br.com.quabelix.asas.sys.SEnum;

/**
 * REF is the first constant, RegGerais. eValues returns one cached array shared by all callers, so
 * it must not be modified.
 */
public enum TTipoRegra implements SEnum<TTipoRegra> {
    RegGerais,     // Regras Gerais
    RegApuracao,    // Regras de Apura\u00e7\u00e3o
    RegIntegracao, // Regras de Integra\u00e7\u00e3o
    RegAcertos,    // Regras de Acertos
    RegCalculo // Regras de C\u00e1lculo
    ;

    public final static TTipoRegra REF = TTipoRegra.RegGerais;
    private final static TTipoRegra[] values = values();
    @Override
    public TTipoRegra[] eValues() {
        return values;
    }
}
