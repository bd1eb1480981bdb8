/*
 * Unit checks of pure helpers behind the report units: verTipRel sorts a model name into a kind,
 * calTruMar shifts a minute-of-day mark and wraps it, busTipTot maps a totalizer type to its slot,
 * and incluiWhere turns a range text into an SQL condition.
 */
package br.com.quabelix.portaria.urdefgrd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import br.com.quabelix.portaria.rhdefgrd.TTipoRelatorio;
import br.com.quabelix.portaria.rhdefgrd.rhDefGrd;

/** The rules the report units rest on: model kind, mark truncation, totalizer slots, range filters. */
public class GenUnitsRulesTest {

  @Test
  public void verTipRelTellsProgrammerModelsByName() {
    // HRAP, HRRF and FPEN names give trLogica. HRGE, FPGE and the lower-case hrap give trnormal,
    // so the prefix match depends on case.
    assertEquals(TTipoRelatorio.trLogica, rhDefGrd.verTipRel("HRAP001.APU"));
    assertEquals(TTipoRelatorio.trLogica, rhDefGrd.verTipRel("HRRF001.REF"));
    assertEquals(TTipoRelatorio.trLogica, rhDefGrd.verTipRel("FPEN001.ENV"));
    assertEquals(TTipoRelatorio.trnormal, rhDefGrd.verTipRel("HRGE001.GER"));
    assertEquals(TTipoRelatorio.trnormal, rhDefGrd.verTipRel("FPGE001.APU"));
    assertEquals(TTipoRelatorio.trnormal, rhDefGrd.verTipRel("hrap001.apu"));
  }

  @Test
  public void calTruMarMovesWithinTheDayAndWraps() {
    // With true the mark moves by the band: 480-20=460, 1430+20=1450 wraps to 10, and 10-20 wraps
    // to 1430. With false the cases fit a move by the first argument modulo the band: 487 mod 5 is
    // 2, giving 478 and 482, and 1439 mod 60 is 59, so 1439+59=1498 wraps to 58.
    assertEquals(460, rhDefGrd.calTruMar(true, (short) 0, (short) 480, (short) 20, '-'));
    assertEquals(10, rhDefGrd.calTruMar(true, (short) 0, (short) 1430, (short) 20, '+'));
    assertEquals(1430, rhDefGrd.calTruMar(true, (short) 0, (short) 10, (short) 20, '-'));
    assertEquals(478, rhDefGrd.calTruMar(false, (short) 487, (short) 480, (short) 5, '-'));
    assertEquals(482, rhDefGrd.calTruMar(false, (short) 487, (short) 480, (short) 5, '+'));
    assertEquals(1438, rhDefGrd.calTruMar(false, (short) 3, (short) 1, (short) 5, '-'));
    assertEquals(58, rhDefGrd.calTruMar(false, (short) 1439, (short) 1439, (short) 60, '+'));
  }

  /**
   * A band of 0 throws ArithmeticException.
   */
  @Test(expected = ArithmeticException.class)
  public void calTruMarNeedsABand() {
    rhDefGrd.calTruMar(false, (short) 10, (short) 10, (short) 0, '+');
  }

  @Test
  public void busTipTotGivesEachTypeItsSlot() {
    // "con" gives slot 1, "res" gives 2 and anything else gives 3, ignoring case and whatever the
    // search kind.
    TSGenRonda gen = TSGenRonda.create(null);
    assertEquals(1, gen.busTipTot(TBusca.TInclui, "con"));
    assertEquals(2, gen.busTipTot(TBusca.TProcura, "res"));
    assertEquals(1, gen.busTipTot(TBusca.TProcura, "CON"));
    assertEquals(3, gen.busTipTot(TBusca.TInclui, "x"));
    assertEquals(2, gen.busTipTot(TBusca.TInclui, "Res"));
  }

  @Test
  public void incluiWhereJoinsTheRangeClause() {
    // An empty field or an empty range returns the clause unchanged. Single values go into IN or
    // =, and a-b pairs go into BETWEEN, all joined by OR in parentheses. Text values are quoted
    // with inner quotes doubled, and an existing clause is joined with AND.
    assertEquals("", URDEFGRD.incluiWhere("", "R034FUN.NUMEMP", ""));
    assertEquals("A=1", URDEFGRD.incluiWhere("A=1", "", "1"));
    assertEquals(" (R034FUN.NUMEMP IN (1,2) OR R034FUN.NUMEMP BETWEEN 5 AND 9) ",
        URDEFGRD.incluiWhere("", "R034FUN.NUMEMP", "1,2,5-9"));
    assertEquals("X=1 AND  (R034FUN.CODCCU = 'A' OR R034FUN.CODCCU BETWEEN 'B' AND 'C') ",
        URDEFGRD.incluiWhere("X=1", "R034FUN.CODCCU", "A,B-C"));
    assertEquals(" (R034FUN.CODCAR = 'O''B') ", URDEFGRD.incluiWhere("", "R034FUN.CODCAR", "O'B"));
  }

  @Test(expected = RuntimeException.class)
  public void incluiWhereRefusesAnOpenRange() {
    // A trailing comma leaves an empty item, which raises RuntimeException.
    URDEFGRD.incluiWhere("", "R034FUN.CODCCU", "A,");
  }
}
