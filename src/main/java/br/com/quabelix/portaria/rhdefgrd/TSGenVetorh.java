/*
 * Generator event handler for report models. It publishes the model's file name to the system
 * variable NomModRel when a report is mounted. It filters entry-screen lookups (Local, Cargo,
 * Evento, Cadastro and others) from the values typed into the company range and collaborator-type
 * entries, and it links dependent edits to the company edit. The hierarchy lookup,
 * retTabOrgEmpAbr, fetches rows through TAccSQL output bindings that write straight into the
 * fTabOrgEvt, fNumEmpEvt and fDatAltEvt fields. verificaEmpresa reads rhDefGrd.camposEntrada, so
 * inicializarVariaveis has to run before it.
 */
package br.com.quabelix.portaria.rhdefgrd;

import br.com.quabelix.asas.classes.TComponent;
import br.com.quabelix.asas.classes.TComponentClass;
import br.com.quabelix.asas.classes.TStringList;
import br.com.quabelix.asas.costdp.TSEdit;
import br.com.quabelix.asas.db.TField;
import br.com.quabelix.asas.rtaccess.TRtQuery;
import br.com.quabelix.asas.rtrec.TRtTSKind;
import br.com.quabelix.asas.rtsortdataset.TRtSortedDataSet;
import br.com.quabelix.asas.rtstringtranslator.RtStringTranslator;
import br.com.quabelix.asas.rttables.TRtNewTable;
import br.com.quabelix.asas.senabr.TSEmbrance;
import br.com.quabelix.asas.senacc.SenAcc;
import br.com.quabelix.asas.senacc.TAccSQL;
import br.com.quabelix.asas.senacc.TResultMode;
import br.com.quabelix.asas.sendat.TDatas;
import br.com.quabelix.asas.senedfs.TSpecialKind;
import br.com.quabelix.asas.senedit.TSUserEdt;
import br.com.quabelix.asas.sengener.TSEntranceDef;
import br.com.quabelix.asas.sengener.TSEntranceList;
import br.com.quabelix.asas.sengrd.TDefinit;
import br.com.quabelix.asas.sengrdev.THierarchyParams;
import br.com.quabelix.asas.sengrdev.TSConvertGenerator;
import br.com.quabelix.asas.sengrdev.TSGeneratorEvents;
import br.com.quabelix.asas.senopnsv.TSCategoryList;
import br.com.quabelix.asas.senqrp.TFQrpMaker;
import br.com.quabelix.asas.sensisvr.SenSisVr;
import br.com.quabelix.asas.sensql.TSOrderType;
import br.com.quabelix.asas.sensql.TSSQLGen;
import br.com.quabelix.asas.senvars.SENVARS;
import br.com.quabelix.asas.sys.Record;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sys.TInt;
import br.com.quabelix.asas.sys.VarInt;
import br.com.quabelix.asas.sys.VarRef;
import br.com.quabelix.asas.sys.VarShort;
import br.com.quabelix.asas.sysutils.BaseException;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.asas.windows.USER32Api;
import br.com.quabelix.portaria.rhcnvrel.TRhCnvRel;
import br.com.quabelix.portaria.rhvarvet.rhvarvet;
import br.com.quabelix.rh.senior.sentab.tagR030EMP;

public
  class TSGenVetorh
  extends TSGeneratorEvents
{
  private short fTabOrgEvt;
  /**
   * VarShort view over fTabOrgEvt. When it is passed to TAccSQL.addOutId, each fetch writes column
   * 1 straight into the field.
   */
  private VarShort getVarFTabOrgEvt() {
    return new br.com.quabelix.asas.sys.VarShort() {
      public void set(short value) {
        fTabOrgEvt = value;
      }

      public short get() {
        return fTabOrgEvt;
      }
    };
  }
  private int fNumEmpEvt;
  /**
   * VarInt view over fNumEmpEvt; retTabOrgEmpAbr binds it to output column 2.
   */
  private VarInt getVarFNumEmpEvt() {
    return new br.com.quabelix.asas.sys.VarInt() {
      public void set(int value) {
        fNumEmpEvt = value;
      }

      public int get() {
        return fNumEmpEvt;
      }
    };
  }
  private short fDatAltEvt;
  /**
   * VarShort view over fDatAltEvt; it receives output column 3 (DATALT), which is fetched but not
   * read afterwards.
   */
  private VarShort getVarFDatAltEvt() {
    return new br.com.quabelix.asas.sys.VarShort() {
      public void set(short value) {
        fDatAltEvt = value;
      }

      public short get() {
        return fDatAltEvt;
      }
    };
  }
  
  public void onInitMountReport( TFQrpMaker lcSender ) {
    //Publica o nome do arquivo do modelo na variável de sistema NomModRel
    String xFileName = br.com.quabelix.asas.sysutils.SysUtils.extractFileName(lcSender.getUserForm().getFileName());
    
    br.com.quabelix.asas.sys.TBoolean xAlfa = new br.com.quabelix.asas.sys.TBoolean(false);
    br.com.quabelix.asas.sys.TByte xTypVar = new br.com.quabelix.asas.sys.TByte(0);
    br.com.quabelix.asas.sys.TInt xOccurs = new br.com.quabelix.asas.sys.TInt();
    br.com.quabelix.asas.sys.TReference<String> xMask = new br.com.quabelix.asas.sys.TReference<String>("");
    
    // getSystemVariable finds the position of NomModRel and fills the by-reference type,
    // occurrence and mask holders. setSysVarValue then writes the string value at that position.
    int xPos = SenSisVr.systemVariable.getSystemVariable(this, "NomModRel", xAlfa, xTypVar, xOccurs, xMask);
    SenSisVr.systemVariable.setSysVarValue(this, xPos, 0, 0.0, xFileName);
    
    // The variable is set before the inherited handler runs, so anything the base class mounts can
    // already read it.
    super.onInitMountReport(lcSender);
  }
  
  public void onFinishMountReport( TFQrpMaker lcSender ) {
    super.onFinishMountReport(lcSender);
  }
  
  /**
   * Builds a lookup filter from a company range. aTipo 0 gives "TABORG IN (...)" from R030ORG and
   * 1 gives "ESTCAR IN (...)" from R030CAR. Example: codes 5 and 7 give "TABORG IN (5,7)". The
   * result is an empty string for type 2, for a blank range, or when no rows match.
   */
  public  String pegaFiltro( String aAbrangencia , int aTipo , short aDatRef )
  {
    String result = "";
    TSEmbrance xEmb = TSEmbrance.create();
    try {
      xEmb.embrance(aAbrangencia);
      // Local (0) and Cargo (1) keep the organization / cargo structures that the companies in the
      // range use on aDatRef; nothing says what restricts Evento (2), so it gets no filter.
      String xWhere = xEmb.getWhereClause("NUMEMP");
      if (aTipo != 2 && !br.com.quabelix.asas.senuti.SENUTI.isBlank(xWhere))
      {
        TStringList xTab = retTabOrgEmpAbr(aTipo == 0 ? "R030ORG" : "R030CAR", xWhere, aDatRef);
        for (int i = 0; i < xTab.getCount(); i++)
          result = result + (i == 0 ? "" : ",") + xTab.getStrings(i);
        if (xTab.getCount() > 0)
          result = (aTipo == 0 ? "TABORG IN (" : "ESTCAR IN (") + result + ")";
        // The caller owns the list returned by retTabOrgEmpAbr, so it is freed here once its
        // strings have been copied.
        SysUtils.freeAndNil(xTab);
      }
    }
    finally {
      xEmb = SysUtils.freeAndNil(xEmb);
    }//fim do finally
    return result;
  }
  /**
   * Overload that passes a reference date of 0.
   */
  public final  String pegaFiltro( String aAbrangencia , int aTipo ) {return pegaFiltro( aAbrangencia , aTipo , (short)(0)); }
  
  
  /**
   * Retorna uma TStringList com a relação existente entre as
   * hierarquias e empresas de uma tabela R030ORG ou R030CAR.
   * Importante:
   * Nesta StringList o texto será o código da hierarquia e o
   * inteiro será o código da empresa.
   * 
   * @param aTabela Nome da tabela. Ex: R030ORG ou R030CAR
   * @param aWhereEmpresa Where com o tratamento de empresas
   */
  public  TStringList retTabOrgEmpAbr( String aTabela , String aWhereEmpresa , short aDatRef )
  {
    // The caller owns the returned list and must free it.
    TStringList result = TStringList.create();
    
    int xNumEmpAnt = 0;
    
    TAccSQL xSQL = TAccSQL.create();
    try {
      String xSelect = "";
      
      if (br.com.quabelix.asas.sysutils.SysUtils.compareText(aTabela, "R030ORG") == 0 )
      {
        // DATALT DESC within each NUMEMP puts the most recent change on or before aDatRef first
        // for each company.
        xSelect = "SELECT TABORG, NUMEMP, DATALT FROM %S WHERE ((%S) AND (DATALT <= %S)) ORDER BY NUMEMP,DATALT DESC";
      }
      else
      {
        xSelect = "SELECT ESTCAR, NUMEMP, DATALT FROM %S WHERE ((%S) AND (DATALT <= %S)) ORDER BY NUMEMP,DATALT DESC";
      }
      // The %S slots take, in order, the table name, the caller's company WHERE text and the
      // reference date converted by TDatas.toDB.
      xSelect = br.com.quabelix.asas.sysutils.SysUtils.format(xSelect, new java.lang.Object[]{ aTabela , aWhereEmpresa , TDatas.toDB(aDatRef) });
      
      xSQL.setSQL(br.com.quabelix.asas.sysutils.SysUtils.strPas(xSelect));
      xSQL.addOutId(1, TRtTSKind.fkWord, getVarFTabOrgEvt());
      xSQL.addOutId(2, TRtTSKind.fkLongint, getVarFNumEmpEvt());
      xSQL.addOutId(3, TRtTSKind.fkDate, getVarFDatAltEvt());
      
      xSQL.openSQL();
      while ( xSQL.fetch() )
      {
        // Only the first row of each company is kept, which is its latest one. Example: rows
        // (company 1, code 5, newer) and (1, 3, older) add only "5", with 1 as its object.
        if ( xNumEmpAnt != fNumEmpEvt )
        {
          xNumEmpAnt = fNumEmpEvt;
          // Sys.unsigned reads the short code as unsigned before it is turned into text.
          result.addObject(br.com.quabelix.asas.sysutils.SysUtils.intToStr(Sys.unsigned(fTabOrgEvt)), fNumEmpEvt);
        }//FIM DO IF
      }//FIM DO WHILE
    }
    finally {
      xSQL = SysUtils.freeAndNil(xSQL);
    }//fim do finally
    return result;
  }
  /**
   *  Verifica se a entrada é EAbrEmp ou uma dependente dele
   *  e se for filtra os seus componentes lookups dele.
   *  Retorna falso se a entrada não for EAbrEmp, senão verdadeiro.
   * 
   * 
   *  @param aEntDef Entrada
   *  @param aEntradas Lista de entradas
   *  @param aDatRef Data de referencia
   */
  public boolean verificaEmpresa( TSEntranceDef aEntDef , TSEntranceList aEntradas , short aDatRef )
  {
    TSEntranceDef xEntDef;
    TInt posVar = new TInt();
    
    boolean result = false;
    //
    // Realiza o filtro das lookups de Emprega e Filial
    //
    xEntDef = aEntradas.findEntrance("EAbrEmp",posVar);
    // Each of these three blocks runs only when no EAbrEmp entrance exists. It switches on
    // filtering of the Filial, Centro de custo or EAbrLen lookup and leaves that lookup's current
    // filter text as it is.
    if ( xEntDef == null ) {
      xEntDef = aEntradas.findEntrance("EAbrFil",posVar);
      if ( xEntDef != null )
      {
        TSEdit sedit = (TSEdit)xEntDef.getTagPtr();
        if ( sedit != null && sedit.getField() != null )
        {
          sedit.getField().getLookupDataSet().setFiltered(true);
        }//FIM DO IF
      }//FIM DO IF
    }//FIM DO IF
    // The same EAbrEmp lookup repeats before each block, with posVar reused each time.
    xEntDef = aEntradas.findEntrance("EAbrEmp",posVar);
    if ( xEntDef == null ) {
      xEntDef = aEntradas.findEntrance("EAbrCcu",posVar);
      if ( xEntDef != null )
      {
        TSEdit sedit = (TSEdit)xEntDef.getTagPtr();
        if ( sedit != null && sedit.getField() != null )
        {
          sedit.getField().getLookupDataSet().setFiltered(true);
        }//FIM DO IF
      }//FIM DO IF
    }//FIM DO IF
    xEntDef = aEntradas.findEntrance("EAbrEmp",posVar);
    if ( xEntDef == null ) {
      xEntDef = aEntradas.findEntrance("EAbrLen",posVar);
      if ( xEntDef != null )
      {
        TSEdit sedit = (TSEdit)xEntDef.getTagPtr();
        if ( sedit != null && sedit.getField() != null )
        {
          sedit.getField().getLookupDataSet().setFiltered(true);
        }//FIM DO IF
      }//FIM DO IF
    }//FIM DO IF
    
    // The Local, Cargo and Evento filters and the master links below apply only when the entrance
    // being checked is EAbrEmp. Every other entrance returns false here.
    if ( br.com.quabelix.asas.sysutils.SysUtils.compareText(aEntDef.getSystemVar(), "EAbrEmp") != 0 )
      return result;
    //
    //Área de filtrar as lookups da empresa
    //
    //
    // Filtra o componente Local
    //
    xEntDef = aEntradas.findEntrance("EAbrLoc",posVar);
    if ( xEntDef != null )
    {
      TSEdit sedit = (TSEdit)xEntDef.getTagPtr();
      if ( sedit != null && sedit.getField() != null
          && sedit.getField().getLookupDataSet().findField("TABORG") != null )
      {
        // The filter is rebuilt from the current company range text and the reference date each
        // time the company entrance is checked.
        sedit.getField().getLookupDataSet().setFilter(pegaFiltro(aEntDef.getValStr(), 0, aDatRef));
        sedit.getField().getLookupDataSet().setFiltered(true);
      }//fim do if
    }//FIM DO IF
    
    //
    //Filtra o componente Cargo
    //
    xEntDef = aEntradas.findEntrance("EAbrCar",posVar);
    if ( xEntDef != null )
    {
      
      TSEdit sedit = (TSEdit)xEntDef.getTagPtr();
      if ( sedit != null && sedit.getField() != null
          && sedit.getField().getLookupDataSet().findField("CODCAR") != null )
      {
        sedit.getField().getLookupDataSet().setFilter(pegaFiltro(aEntDef.getValStr(), 1, aDatRef));
        // Only the Cargo edit is also marked as modified after it is refiltered.
        sedit.setModified(true);
        sedit.getField().getLookupDataSet().setFiltered(true);
      }//fim do if
    }//fim do if
    
    //
    //Filtra o componente Evento
    //
    xEntDef = aEntradas.findEntrance("EAbrEve",posVar);
    if ( xEntDef != null )
    {
      
      TSEdit sedit = (TSEdit)xEntDef.getTagPtr();
      if ( sedit != null && sedit.getField() != null
          && sedit.getField().getLookupDataSet().findField("CODEVE") != null )
      {
        sedit.getField().getLookupDataSet().setFilter(pegaFiltro(aEntDef.getValStr(),2));
        sedit.getField().getLookupDataSet().setFiltered(true);
      }//fim do if
    }//fim do if
    
    // Every entrance named in rhDefGrd.camposEntrada gets the company edit as its foreign-key
    // master. The list must already be set, because getCount is called on it directly.
    for(int iStop = Sys.pred(rhDefGrd.camposEntrada.getCount()),i = 0; i <= iStop;i++){
      setMasterEdit( aEntradas , rhDefGrd.camposEntrada.getStrings(i) ,(TSEdit)aEntDef.getTagPtr());
    }//fim do for
    
    return true;
  }
  public boolean verificaEmpresa( TSEntranceDef aEntDef , TSEntranceList aEntradas) { return verificaEmpresa( aEntDef , aEntradas , (short)(0)) ; }
  
  /**
   * Método realiza um retorno na tabela R030EMP. Envia como parâmetro um valor de código de empresa do tipo String e serão utilizadas as
   * funcionalidades de acesso via TSSQLGen para realizar a pesquisa. Sendo encontrado algum registro com base no número de empresa a mesma
   * tem seu código retornado, caso contrário retorna zero (0).
   * 
   * 
   */
  public int retornaEmpresa( String aAbrEmp )
  {
    // Returns 0 when no R030EMP row matches aAbrEmp.
    tagR030EMP xR030EMP = new tagR030EMP();
    int result = 0;
    
    TSSQLGen sSQLWheEmp = TSSQLGen.create();
    try {
      sSQLWheEmp.clearSQL();
      sSQLWheEmp.setSLongNames(false);
      sSQLWheEmp.setSGenerateSpecialSelect(false);
      sSQLWheEmp.setSAutomaticLink(false);
      
      sSQLWheEmp.select("R030EMP.NumEmp");
      
      // The company value goes into where() as a string, so the text in aAbrEmp decides which
      // NUMEMP rows qualify.
      sSQLWheEmp.where("R030EMP.NUMEMP", aAbrEmp);
      
      sSQLWheEmp.orderBy("R030EMP.NUMEMP", TSOrderType.otAsc);
      
      // A return of 0 from accessSQL means a row was read into xR030EMP. With ascending order,
      // that row is the lowest matching NUMEMP.
      if ( SenAcc.accessSQL(tagR030EMP.T030EMP, sSQLWheEmp.sQLResult(),  TResultMode.rmManyRows, (Record)xR030EMP) == 0 )
      {
        result = xR030EMP.numEmp;
      }
      // accessCancel is called after the read whether or not a row was found.
      SenAcc.accessCancel(tagR030EMP.T030EMP);
    }
    finally {
      sSQLWheEmp = SysUtils.freeAndNil(sSQLWheEmp);
    }
    return result;
  }
  public final boolean verificaTipoColaborador( TSEntranceDef aEntDef , TSEntranceList aEntradas ) {
    boolean result = false;
    // Acts only on the entrance whose field is TipCol and returns false for any other. Once past
    // this check it returns true, even if no EAbrCad entrance or TIPCOL field exists.
    if ( br.com.quabelix.asas.sysutils.SysUtils.compareText(aEntDef.getField(), "TipCol") != 0 )
    {
      return result;
    }//FIM DO IF
    result = true;
    TInt posvar = new TInt();
    TSEntranceDef xEntDef = aEntradas.findEntrance("EAbrCad", posvar);
    if ( xEntDef != null )
    {
      
      TSEdit sedit = (TSEdit)xEntDef.getTagPtr();
      if ( sedit != null && sedit.getField() != null
          && sedit.getField().getLookupDataSet().findField("TIPCOL") != null )
      {
        // The table name qualifies TIPCOL. A sorted dataset takes it from its source dataset,
        // which is cast to TRtNewTable, and a TRtNewTable supplies it directly.
        if ( sedit.getField().getLookupDataSet() instanceof TRtSortedDataSet )
        {
          // makeSQLRange turns the TipCol entrance's text into a range condition on TABLE.TIPCOL.
          sedit.getField().getLookupDataSet().setFilter(TSSQLGen.makeSQLRange(((TRtNewTable)((TRtSortedDataSet)sedit.getField().getLookupDataSet()).getSourceDataset()).getTableName()+ ".TIPCOL",aEntDef.getValStr(),false));
        }//fim do if
        else if ( sedit.getField().getLookupDataSet() instanceof TRtNewTable )
        {
          sedit.getField().getLookupDataSet().setFilter(TSSQLGen.makeSQLRange(((TRtNewTable)sedit.getField().getLookupDataSet()).getTableName()+ ".TIPCOL",aEntDef.getValStr(),false));
        }//fim do if
        else
        {
          // Any other lookup dataset class stops the check with an exception that carries the
          // class name.
          throw BaseException.createFmt(RtStringTranslator.transStr( "VT6718", "Tipo inválido %s",true ), new java.lang.Object[]{sedit.getField().getLookupDataSet().className()});
        }//fim do else
      }
    }
    return result;
  }
  public final void ativaTelaStatus( int aTipo ) {
  }
  
  public final void setMasterEdit( TSEntranceList aEntradas , String aEmbrance , TSEdit aEdit )
  {
    // A null master edit leaves the target entrance unchanged.
    if ( aEdit == null ) return;
    TInt posVar = new TInt();
    TSEntranceDef xEntdef = aEntradas.findEntrance(aEmbrance, posVar);
    if ( xEntdef != null )
    {
      TSEdit sedit = (TSEdit)xEntdef.getTagPtr();
      if ( sedit != null )
      {
        // The default master filter is turned off before the explicit master edit is set.
        sedit.getForeignKey().setFilterDefaultMaster(false);
        sedit.getForeignKey().setMasterEdit(aEdit);
      }
    }
  }
  
  public void onAfterPrepare(TFQrpMaker lcSender)
  {
    // Zera o número de página do sistema
    rhvarvet.numPagSis = 0;
  }
  
  /**
   * Reads USAMAS from R016ORE for the given TabOrg. It returns 'S' when no row exists or the value
   * is blank, and otherwise the first character in upper case.
   */
  public final char usaMascara( int aTabOrg )
  {
	  TRtQuery lcQuery;
	  String xauxusamas;

	  char result= 'S';
	  
   	  lcQuery = SENVARS.getDefaultConnection().getAccess().newQuery();
   	  try
   	  {
   		  lcQuery.setCommand( "SELECT USAMAS FROM R016ORE WHERE TABORG={TabOrg}" );
   		  lcQuery.findParam("TabOrg").setAsInteger(aTabOrg);
   		  lcQuery.prepare();
   		  lcQuery.open();
   		  if (!lcQuery.getEOF())
   		  {
   			  xauxusamas = lcQuery.getFields(0).getAsString();
   			  if (!br.com.quabelix.asas.senuti.SENUTI.isBlank(xauxusamas))
   			  {
   				  result = Sys.upCase(xauxusamas.charAt(0));
   			  }
   		  }
   	  }
   	  finally
   	  {
   		  lcQuery = br.com.quabelix.asas.sysutils.SysUtils.freeAndNil(lcQuery);
   	  }
   	  
	  return result;
  }  
  public void onExitGenerator(TDefinit aGenerator)
  {
    // freeAndNil's return value is stored back, so the generator no longer holds the freed list.
    aGenerator.setCategoryList(br.com.quabelix.asas.sysutils.SysUtils.freeAndNil(aGenerator.getCategoryList())); 
  }
  
  /**
   * Este evento devolve o Número da Estrutura(Struct) e o Número da Hierarquia(Hierarchy).
   * Aqui ambos ficam indefinidos (-1).
   */
  public void onGetSpecialNumber(TSpecialKind aSpecial, TSUserEdt aEditForm, THierarchyParams aValue) 
  {
    // Both values are set to -1 whatever the kind or edit form.
    aValue.struct = -1;
    aValue.hierarchy = -1;
  }
  
  /**
   * Este evento retorna o histórico de uma estrutura; aqui devolve sempre aSpecialNumber.
   * 
   *  @param aSpecial TSpecialKind
   *  @param aEditForm TSuserEdt
   *  @param aSpecialField TField
   *  @param keyValues TStringList
   *  @param aSpecialNumber Integer
   */
  public int onGetSpecialHistory(TSpecialKind aSpecial, TSUserEdt aEditForm, TField aSpecialField, TStringList keyValues, int aSpecialNumber) 
  {  
    // x is the position holder for findEntrance and then serves as the loop counter.
    TInt x = new TInt();
    TSEntranceDef entdef = aEditForm.getSEntrance().findEntrance("EDatRef",x);
    if (entdef != null) 
    {
      if (keyValues.getCount() == 0) 
      {
        // Every branch of this method returns aSpecialNumber unchanged.
        return aSpecialNumber;        
      }
      else
      {        
        int xStop = keyValues.getCount() - 1;
        for (x.v = 0; x.v <= xStop; x.v++) 
        {
          if (Sys.pos("NUMEMP",br.com.quabelix.asas.sysutils.SysUtils.ansiUpperCase(keyValues.getStrings(x.v))) > 0) 
          {
            
          }          
        }        
        return aSpecialNumber;
      }      
    }
    else
      return aSpecialNumber;
  }  
  public TSConvertGenerator onConvertModel() 
  {
    // Each call creates a new TRhCnvRel to convert the model.
    return TRhCnvRel.create();
  } 
  public void onLinkDescription(TSUserEdt Editor, VarRef<String> aDescription, VarRef<String> aHref) 
  {

    // When rhDefGrd has a hook registered, the link's href is replaced by the hook's result. The
    // description is never changed.
    if (rhDefGrd.xWAlteraLinkDescription != null)
    {
      aHref.set(rhDefGrd.xWAlteraLinkDescription.run(aHref.get()));
    }    
  }
  
  public  String onGetDateHTML(String nameControl,String aPicture) 
  {
    String result;
    result = "";
    // A YYYY picture gets no calendar link. MM/YYYY calls Calendario(1), and any other picture
    // calls Calendario with DD/MM/YYYY. In both cases CallCalendar receives the control name.
    if (br.com.quabelix.asas.sysutils.SysUtils.compareText(aPicture,"YYYY") == 0) 
    {
      result = "";
    }
    else
      if (br.com.quabelix.asas.sysutils.SysUtils.compareText(aPicture,"MM/YYYY") == 0) 
      {
        result= "<a HREF=javascript:Calendario(1) onClick=javascript:CallCalendar(\""+nameControl+ "\")><img src=\"imagens/calend.gif\" width=\"16\" height=\"15\" alt=\"Calendário\" border=\"0\"></a>";
      }
      else 
      {
        result= "<a HREF=javascript:Calendario('DD/MM/YYYY') onClick=javascript:CallCalendar(\""+nameControl+ "\")><img src=\"imagens/calend.gif\" width=\"16\" height=\"15\" alt=\"Calendário\" border=\"0\"></a>";
      }//fim do else
    return result;
  }   
  public TSCategoryList montaCategoryList( String aExtension )
  {
    // Always returns null.
    return null;
  }
  
  public final boolean fromAllReps() {
    // FindWindowA looks up a top-level window by class name. A nonzero handle means a TFAllModels
    // window is open.
    return USER32Api.FindWindowA("TFAllModels", null) != 0;
  }

    /**
     * Replaces rhDefGrd.camposEntrada with a new list of the given names in the order given. An
     * empty call leaves the list empty.
     */
    public static void inicializarVariaveis( String... aListValues )
  {
    rhDefGrd.camposEntrada = TStringList.create();
    for(int iStop = Sys.high(aListValues),i = 0; i <= iStop;i++){
      rhDefGrd.camposEntrada.add(aListValues[i]);
    }
  }
    public final short getTabOrgEvt() {
		return fTabOrgEvt;
	}
public final void setTabOrgEvt( short value) {
		fTabOrgEvt = value;
}
public final int getNumEmpEvt() {
		return fNumEmpEvt;
	}
public final void setNumEmpEvt( int value) {
		fNumEmpEvt = value;
}
public final short getDatAltEvt() {
		return fDatAltEvt;
	}
public final void setDatAltEvt( short value) {
		fDatAltEvt = value;
}

  /**
   * Runs runCreate and then afterConstruction. If either throws, the half-built instance is
   * destroyed and the error is rethrown wrapped.
   */
  public static TSGenVetorh create(TComponent aOwner) {
    TSGenVetorh result = new TSGenVetorh();
    try {
      result.runCreate(aOwner);
      result.afterConstruction();
    } catch (Throwable e) {
      result.destroy();
      throw Sys.wrap(e);
    }
    return result;
  }
  
  /**
   * Class reference for TSGenVetorh, resolved through TClass.getInstance.
   */
  public static TComponentClass classOf() {
    return (TComponentClass)br.com.quabelix.asas.sys.TClass.getInstance(TSGenVetorh.class);
  }

  public TComponentClass classType() {
    return classOf();
  }
  
}
