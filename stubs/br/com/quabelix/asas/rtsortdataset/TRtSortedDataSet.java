// Stand-in for the absent runtime library: a sorted view of another data set; nothing in the program builds one, so it has no source.
package br.com.quabelix.asas.rtsortdataset;

import br.com.quabelix.asas.db.TDataSet;

public class TRtSortedDataSet extends TDataSet {
  private TDataSet fSourceDataset;

  public Object getSourceDataset() {
    return fSourceDataset;
  }
}
