/*
 * A record of four string fields. assign copies all four from another record, copy returns a new
 * instance filled that way, and clear resets every field to an empty string.
 */
package br.com.quabelix.portaria.diagnostico;

import br.com.quabelix.asas.sys.Record;

public class xItensPlanoHoras implements Record<xItensPlanoHoras> {
	public String xQtdeMinHora;
	public String xQtdePorOco;
	public String xQtdeMaxHora;
	public String xDescricao;

	public final void assign(xItensPlanoHoras r){
		{xQtdeMinHora=r.xQtdeMinHora;xQtdePorOco=r.xQtdePorOco;xQtdeMaxHora=r.xQtdeMaxHora;xDescricao=r.xDescricao;}
	}

	public final xItensPlanoHoras copy(){
		xItensPlanoHoras result=new xItensPlanoHoras();
		result.assign(this);
		return result;
	}

	/**
	 * Starts every field as an empty string rather than null.
	 */
	public xItensPlanoHoras() {
		xQtdeMinHora = "";
		xQtdePorOco = "";
		xQtdeMaxHora = "";
		xDescricao = "";
	}

	public xItensPlanoHoras(String $xQtdeMinHora, String $xQtdePorOco, String $xQtdeMaxHora, String $xDescricao) {
		xQtdeMinHora = $xQtdeMinHora;
		xQtdePorOco = $xQtdePorOco;
		xQtdeMaxHora = $xQtdeMaxHora;
		xDescricao = $xDescricao;
	}

	public void clear() {
		xQtdeMinHora = "";
		xQtdePorOco = "";
		xQtdeMaxHora = "";
		xDescricao = "";
	}
}
