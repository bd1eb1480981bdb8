/*
 * Mutable record pairing a byte-sized numPar with a string content. assign copies both fields from
 * another record, and copy returns a new record filled through assign. clear resets the record to
 * zero and an empty string.
 */
package br.com.quabelix.portaria.rhcnvbas;

import br.com.quabelix.asas.sys.Record;

public class GetNewFuncName_TParStruct implements Record<GetNewFuncName_TParStruct>
{
  public byte numPar;
  public String content = "";
  
  public final void assign(GetNewFuncName_TParStruct aRecord)
  {
    this.numPar = aRecord.numPar;
    this.content = aRecord.content;
  }
  
  public final GetNewFuncName_TParStruct copy()
  {
     GetNewFuncName_TParStruct result = new GetNewFuncName_TParStruct();
     result.assign(this);
     return result;
  }


  public GetNewFuncName_TParStruct()
  {
  }

  public GetNewFuncName_TParStruct(byte numPar, String content)
  {
    this.numPar = numPar;
    this.content = content;
  }

  
  public void clear()
  {
    numPar = 0;
    content = "";
  }

}
