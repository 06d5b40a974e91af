/*
 * Tests the dranolin.validaciones helpers by building typed-key events on one shared text field,
 * handing each event and the field's current text to a filter, and checking whether the filter
 * consumed the key. The public static helpers tecla, consumida and deja_un_solo_punto are reused
 * by the lorsarel test. The locale test changes the default FORMAT locale and restores it in a
 * finally block. The e-mail test runs a Swing timer that reads and closes the modal error dialog.
 */
package dranolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.Test;

/** Each helper, called as a form's listeners call it. The e-mail test needs a display (Xvfb). */
public class validacionesTest {

    /**
     * Serves only as the source component of the synthetic events, and its text is never set here.
     */
    private static final JTextField campo = new JTextField();

    /**
     * KEY_TYPED events must carry VK_UNDEFINED as key code or the constructor rejects them, so the
     * character alone says what was typed.
     */
    public static KeyEvent tecla(char caracter) {
        return new KeyEvent(campo, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, caracter);
    }

    public static boolean consumida(char caracter, Consumer<KeyEvent> filtro) {
        // A fresh event per call means a consumed flag from an earlier check cannot carry over.
        KeyEvent evt = tecla(caracter);
        filtro.accept(evt);
        return evt.isConsumed();
    }

    @Test
    public void convertir_a_decimal_redondea_con_punto_o_coma() {
        // Delta 0.0 demands exact equality, so 3.14159 must give exactly 3.14 and 0.499 must round
        // up to 0.5.
        assertEquals(3.14, validaciones.convertir_a_decimal(3.14159), 0.0);
        assertEquals(0.5, validaciones.convertir_a_decimal(0.499), 0.0);
        Locale anterior = Locale.getDefault(Locale.Category.FORMAT);
        try {
            // German formatting uses a comma as decimal separator, so rounding must still give
            // 3.14 when the number is formatted as "3,14".
            Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
            assertEquals(3.14, validaciones.convertir_a_decimal(3.14159), 0.0);
        } finally {
            // Restoring the locale keeps later tests in the same JVM unaffected.
            Locale.setDefault(Locale.Category.FORMAT, anterior);
        }
    }

    @Test
    public void solo_texto_deja_letras_y_espacio() {
        assertFalse(consumida('a', validaciones::solo_texto));
        assertFalse(consumida(' ', validaciones::solo_texto));
        assertTrue(consumida('2', validaciones::solo_texto));
        // With a limit of 4, "jua" has room for 'n', a digit is still blocked, and "juan" is full,
        // so 'n' is consumed.
        assertFalse(consumida('n', evt -> validaciones.solo_texto_con_limite(evt, "jua", 4)));
        assertTrue(consumida('2', evt -> validaciones.solo_texto_con_limite(evt, "jua", 4)));
        assertTrue(consumida('n', evt -> validaciones.solo_texto_con_limite(evt, "juan", 4)));
    }

    @Test
    public void solo_numeros_deja_digitos_y_espacio() {
        assertFalse(consumida('7', validaciones::solo_numeros));
        assertFalse(consumida(' ', validaciones::solo_numeros));
        assertTrue(consumida('a', validaciones::solo_numeros));
        // Same pattern with a limit of 3: "12" takes '7', while "123" is full and blocks it.
        assertFalse(consumida('7', evt -> validaciones.solo_numeros_con_limite(evt, "12", 3)));
        assertTrue(consumida('a', evt -> validaciones.solo_numeros_con_limite(evt, "12", 3)));
        assertTrue(consumida('7', evt -> validaciones.solo_numeros_con_limite(evt, "123", 3)));
    }

    /** A digit or a first '.' gets through; a second '.' or a letter is consumed. */
    public static void deja_un_solo_punto(BiConsumer<KeyEvent, String> filtro) {
        // Every text here is at most three characters long, so a limit of 4 never blocks these
        // cases and only the dot rule is exercised.
        assertFalse(consumida('5', evt -> filtro.accept(evt, "3.")));
        assertFalse(consumida('.', evt -> filtro.accept(evt, "3")));
        assertTrue(consumida('.', evt -> filtro.accept(evt, "3.5")));
        assertTrue(consumida('a', evt -> filtro.accept(evt, "3")));
    }

    @Test
    public void solo_numeros_decimales_deja_un_solo_punto() {
        deja_un_solo_punto(validaciones::solo_numeros_decimales);
        deja_un_solo_punto((evt, texto) -> validaciones.solo_numeros_decimales_con_limite(evt, texto, 4));
        // "3.14" already has four characters, so even a valid digit is consumed.
        assertTrue(consumida('1', evt -> validaciones.solo_numeros_decimales_con_limite(evt, "3.14", 4)));
    }

    @Test
    public void solo_limite_texto_deja_solo_espacio_en_el_limite() {
        assertFalse(consumida('x', evt -> validaciones.solo_limite_texto(evt, "abc", 4)));
        // At the limit every key except a space is consumed.
        assertTrue(consumida('x', evt -> validaciones.solo_limite_texto(evt, "abcd", 4)));
        assertFalse(consumida(' ', evt -> validaciones.solo_limite_texto(evt, "abcd", 4)));
    }

    @Test
    public void convertir_a_mayuscula_y_minuscula_con_un_espacio() {
        // The whole text is converted and a typed space is appended ("juan" becomes "JUAN "),
        // while a typed letter is not appended.
        assertEquals("JUAN", validaciones.convertir_a_mayuscula(tecla('n'), "juaN"));
        assertEquals("JUAN ", validaciones.convertir_a_mayuscula(tecla(' '), "juan"));
        assertEquals("maria", validaciones.convertir_a_minuscula(tecla('a'), "MARIa"));
        assertEquals("maria ", validaciones.convertir_a_minuscula(tecla(' '), "MARIA"));
    }

    @Test
    public void solo_correoElectronico_avisa_y_devuelve_el_foco() {
        // One-element arrays let the anonymous subclass and the timer lambda record results from
        // inside.
        boolean[] foco_pedido = new boolean[1];
        JTextField correo = new JTextField("maria.perez@correo.com.ar") {
            // Records the focus request instead of moving focus, since the field belongs to no
            // window.
            @Override
            public void requestFocus() {
                foco_pedido[0] = true;
            }
        };
        FocusEvent salida = new FocusEvent(correo, FocusEvent.FOCUS_LOST);
        // The dialog is modal: this timer reads its message and closes it.
        String[] mensaje = new String[1];
        // Assumes the dialog's first content component is the JOptionPane, and disposing it
        // unblocks the modal call.
        Timer cierre = new Timer(100, accion -> {
            for (Window ventana : Window.getWindows()) {
                if (ventana instanceof JDialog && ventana.isShowing()) {
                    mensaje[0] = String.valueOf(((JOptionPane) ((JDialog) ventana).getContentPane().getComponent(0)).getMessage());
                    ventana.dispose();
                }
            }
        });
        // Started before the blocking call so it can fire while the dialog is open.
        cierre.start();
        try {
            validaciones.solo_correoElectronico(salida, correo);
            // A well-formed address shows no dialog and asks for no focus.
            assertNull(mensaje[0]);
            assertFalse(foco_pedido[0]);

            correo.setText("maria@");
            validaciones.solo_correoElectronico(salida, correo);
            assertEquals("ERROR: Por favor revise el Email", mensaje[0]);
            assertTrue(foco_pedido[0]);
        } finally {
            // Stopped in finally so the timer does not keep scanning windows after a failed
            // assertion.
            cierre.stop();
        }
    }
}
