// Ejemplo de uso: un formulario cuyos campos llaman a dranolin.validaciones desde sus oyentes
// de teclado y de foco. No tiene reglas propias: cada control es de la librería.
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import dranolin.validaciones;

/**
 * Lays out five labelled fields and hangs one validaciones call on each; the listeners read a
 * field's text at the moment each event arrives.
 */
public class Formulario extends JFrame {

    private final JTextField txtnombre = new JTextField(20);
    private final JTextField txtusuario = new JTextField(20);
    private final JTextField txttelefono = new JTextField(20);
    private final JTextField txtmonto = new JTextField(20);
    private final JTextField txtcorreo = new JTextField(20);

    public Formulario() {
        super("Ejemplo de validaciones");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Zero rows lets the grid grow as needed, so each agregar call fills one row: label on the
        // left, field on the right.
        setLayout(new GridLayout(0, 2, 6, 6));
        agregar("Nombre", txtnombre);
        agregar("Usuario", txtusuario);
        agregar("Teléfono", txttelefono);
        agregar("Monto", txtmonto);
        agregar("Correo", txtcorreo);

        // El texto va sin espacios al final: la librería agrega uno cuando la tecla es un espacio.
        txtnombre.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                // keyTyped runs before the character is inserted, so the 30-character limit is
                // checked against the old text.
                validaciones.solo_texto_con_limite(evt, txtnombre.getText(), 30);
            }

            public void keyReleased(KeyEvent evt) {
                // keyReleased sees the new character: a space after 'juan' gives 'juan ', which is
                // trimmed to 'juan' and returned as 'JUAN '.
                txtnombre.setText(validaciones.convertir_a_mayuscula(evt, txtnombre.getText().trim()));
            }
        });
        txtusuario.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                // At the 15-character limit only a space still passes.
                validaciones.solo_limite_texto(evt, txtusuario.getText(), 15);
            }

            public void keyReleased(KeyEvent evt) {
                txtusuario.setText(validaciones.convertir_a_minuscula(evt, txtusuario.getText().trim()));
            }
        });
        txttelefono.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                // At 10 characters a further digit is consumed.
                validaciones.solo_numeros_con_limite(evt, txttelefono.getText(), 10);
            }
        });
        txtmonto.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                validaciones.solo_numeros_decimales_con_limite(evt, txtmonto.getText(), 6);
            }
        });
        txtmonto.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                // A lone '.' passes the key filter, and Double.parseDouble throws on it or on
                // empty text.
                if (!txtmonto.getText().isEmpty() && !txtmonto.getText().equals(".")) {
                    // Rounds to two decimals and writes the value back, so '0.499' shows as '0.5'.
                    txtmonto.setText(String.valueOf(validaciones.convertir_a_decimal(Double.parseDouble(txtmonto.getText()))));
                }
            }
        });
        txtcorreo.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                // An invalid address brings up a modal error dialog and asks focus back for the
                // field; a valid one passes silently.
                validaciones.solo_correoElectronico(evt, txtcorreo);
            }
        });
        // pack must come before setLocationRelativeTo(null), which centres the frame by its
        // current size.
        pack();
        setLocationRelativeTo(null);
    }

    private void agregar(String etiqueta, JTextField campo) {
        add(new JLabel(etiqueta));
        add(campo);
    }

    public static void main(String[] args) {
        // Swing components are built and shown on the event dispatch thread.
        SwingUtilities.invokeLater(() -> new Formulario().setVisible(true));
    }
}
