/*
 * Mutable totals record holding codref and nivloc, a reference quantity and value, and five paired
 * quantity and value totals (con, res, sre, sco, sub). assign copies every field from a source,
 * copy creates a fresh instance through assign, and clear sets all fourteen fields to zero.
 */
package br.com.quabelix.portaria.urdefgrd;

import br.com.quabelix.asas.sys.Record;

public class TTotRef implements Record<TTotRef> {
	public short codref;
	public byte nivloc;
	public double qtdref;
	public double valref;
	public double qtdcon;
	public double qtdres;
	public double qtdsre;
	public double qtdsco;
	public double qtdsub;
	
	public double valcon;
	public double valres;
	public double valsre;
	public double valsco;
	public double valsub;
	/**
	 * Any field added to the class must also be added here, in the full constructor and in clear,
	 * or copied and cleared records will carry stale values.
	 */
	public final void assign( final TTotRef source ) {
		codref = source.codref;
		nivloc = source.nivloc;
		qtdref = source.qtdref;
		valref = source.valref;
		qtdcon = source.qtdcon;
		qtdres = source.qtdres;
		qtdsre = source.qtdsre;
		qtdsco = source.qtdsco;
		qtdsub = source.qtdsub;
		
		valcon = source.valcon;
		valres = source.valres;
		valsre = source.valsre;
		valsco = source.valsco;
		valsub = source.valsub;
	}
	
	public final TTotRef copy() {
		final TTotRef r = new TTotRef();
		r.assign( this );
		return r;
	}
	
	public TTotRef() {
	}
	
	/**
	 * Parameters follow declaration order, so all five qtd totals come before the five val totals
	 * rather than alternating with them.
	 */
	public TTotRef(final short codref, final byte nivloc, final double qtdref, final double valref, final double qtdcon, final double qtdres, final double qtdsre, final double qtdsco, final double qtdsub, 
			final double valcon, final double valres, final double valsre, final double valsco, final double valsub ) {
		this.codref = codref;
		this.nivloc = nivloc;
		this.qtdref = qtdref;
		this.valref = valref;
		this.qtdcon = qtdcon;
		this.qtdres = qtdres;
		this.qtdsre = qtdsre;
		this.qtdsco = qtdsco;
		this.qtdsub = qtdsub;
		
		this.valcon = valcon;
		this.valres = valres;
		this.valsre = valsre;
		this.valsco = valsco;
		this.valsub = valsub;
	}
	
	public void clear() {
		codref=0; 
		nivloc=0;
		qtdref=0;
		valref=0;
		qtdcon=0;
		qtdres=0;
		qtdsre=0;
		qtdsco=0;
		qtdsub=0;
		
		valcon=0;
		valres=0;
		valsre=0;
		valsco=0;
		valsub=0;
		
		return;
	}
}
