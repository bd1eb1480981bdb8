/*
 * Mutable record of four public fields: assign copies them one by one from another instance, copy
 * builds a fresh instance through assign, and clear sets all four to zero.
 */
package br.com.quabelix.portaria.urdefgrd;

import br.com.quabelix.asas.sys.Record;

public class TRegAcc implements Record<TRegAcc> {
	public double numCra;
	public short datAcc;
	public short horAcc;
	public byte seqAcc;
	/**
	 * Reads every field of source, so a null source throws NullPointerException.
	 */
	public final void assign( final TRegAcc source ) {
		numCra = source.numCra;
		datAcc = source.datAcc;
		horAcc = source.horAcc;
		seqAcc = source.seqAcc;
	}
	
	public final TRegAcc copy() {
		final TRegAcc r = new TRegAcc();
		r.assign( this );
		return r;
	}
	
	public TRegAcc() {
	}
	
	public TRegAcc(final double numCra, final short datAcc, final short horAcc, final byte seqAcc) {
		this.numCra = numCra;
		this.datAcc = datAcc;
		this.horAcc = horAcc;
		this.seqAcc = seqAcc;
	}
	
	public void clear() {
		numCra=0;
		datAcc=0;
		horAcc=0;
		seqAcc=0;
		return;
	}
}
