/*
 * Holds one empty JUnit test, which passes whenever it runs.
 */
package br.com.quabelix.dummy;

import org.junit.Test;

public class DummyTest {
	
	@Test
	public void test1() {
	}

}
