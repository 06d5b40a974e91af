/*
 * Runs a subset of the dranolin cases against lorsarel.validaciones, reusing the dranolin test's
 * static helpers so both classes are held to the same expectations for rounding, letter, digit and
 * length filters and case conversion.
 */
package lorsarel;

import static dranolin.validacionesTest.consumida;
import static dranolin.validacionesTest.deja_un_solo_punto;
import static dranolin.validacionesTest.tecla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** lorsarel.validaciones holds the same helpers, without the limited decimal filter and the e-mail check. */
public class validacionesTest {

    @Test
    public void filtra_y_convierte_como_dranolin() {
        assertEquals(3.14, validaciones.convertir_a_decimal(3.14159), 0.0);
        assertFalse(consumida(' ', validaciones::solo_texto));
        assertTrue(consumida('2', validaciones::solo_texto));
        // At each limit ("juan" of 4, "123" of 3, "abcd" of 4) the key is consumed, and only a
        // space still passes the plain length filter.
        assertTrue(consumida('n', evt -> validaciones.solo_texto_con_limite(evt, "juan", 4)));
        assertFalse(consumida('7', validaciones::solo_numeros));
        assertTrue(consumida('a', validaciones::solo_numeros));
        assertTrue(consumida('7', evt -> validaciones.solo_numeros_con_limite(evt, "123", 3)));
        assertTrue(consumida('x', evt -> validaciones.solo_limite_texto(evt, "abcd", 4)));
        assertFalse(consumida(' ', evt -> validaciones.solo_limite_texto(evt, "abcd", 4)));
        assertEquals("JUAN ", validaciones.convertir_a_mayuscula(tecla(' '), "juan"));
        assertEquals("maria", validaciones.convertir_a_minuscula(tecla('a'), "MARIa"));
    }

    @Test
    public void solo_numeros_decimales_deja_un_solo_punto() {
        // Only the unlimited decimal filter is checked, through the same four shared cases.
        deja_un_solo_punto(validaciones::solo_numeros_decimales);
    }
}
