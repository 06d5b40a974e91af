/*
 * Static helpers for Swing text fields. Key-event filters consume a typed character that breaks a
 * rule: letters only, digits only, a decimal with one dot, or a length limit. Case converters
 * return the field text rewritten, a focus check validates an e-mail address, and a rounding
 * helper returns a double with two decimals. Filters act only by calling consume on the event, so
 * they take effect when called from a key listener while that event is still being dispatched.
 */
package dranolin;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class validaciones {

    /**
     * Rounds to two decimals through DecimalFormat, whose output follows the default locale. In a
     * comma locale 3.14159 becomes "3,14", the loop turns it into "3.14", and parseDouble returns
     * 3.14. Values below one format without a leading zero, such as ".50", which parseDouble still
     * reads.
     */
    public static double convertir_a_decimal(double dato) {
        DecimalFormat convertirDecimal = new DecimalFormat("#.00");
        String numero = "";
        String textoFormateado = convertirDecimal.format(dato); //el numero puede salir como 4,00 y hay que transformarlo a 4.00

        for (int i = 0; i < textoFormateado.length(); i++) {
            String letra = textoFormateado.substring(i, i + 1);//toma el valor String
            if (letra.equals(",")) {
                numero += ".";
            } else {
                numero += letra;
            }
        }
        return Double.parseDouble(numero);
    }

    public static void solo_texto_con_limite(KeyEvent evt, String texto, int limite) {
        int caracteres = texto.length();
        char caracter = evt.getKeyChar();
        // Drops the key once the text has reached limite characters, or when the character is
        // neither a letter nor a space; with limite 5 and text "Maria", every key is dropped.
        if (caracteres >= limite || !(Character.isAlphabetic(caracter) || caracter == ' ')) {
            evt.consume();
        }
    }

    public static void solo_texto(KeyEvent evt) {
        char caracter = evt.getKeyChar();

        if (!(Character.isAlphabetic(caracter) || caracter == ' ')) {
            evt.consume();
        }
    }

    public static void solo_numeros(KeyEvent evt) {
        char caracter = evt.getKeyChar();

        // Space passes as well as digits, so a field filtered this way can hold "12 34".
        if (!(Character.isDigit(caracter) || caracter == ' ')) {
            evt.consume();
        }
    }

    public static void solo_numeros_con_limite(KeyEvent evt, String texto, int limite) {
        int caracteres = texto.length();
        char caracter = evt.getKeyChar();
        if (caracteres >= limite || !(Character.isDigit(caracter) || caracter == ' ')) {
            evt.consume();
        }
    }

    public static void solo_numeros_decimales(KeyEvent evt, String texto) {
        char caracter = evt.getKeyChar();
        // A character is dropped only when it is not a digit, not backspace, and either not a dot
        // or a second dot: with text "12.5", typing '.' is consumed while '7' or backspace go
        // through.
        if (((caracter < '0') || (caracter > '9')) && (caracter != '\b') && (caracter != '.' || texto.contains("."))) {
            evt.consume();
        }
    }

    public static void solo_numeros_decimales_con_limite(KeyEvent evt, String texto, int limite) {
        char caracter = evt.getKeyChar();
        int caracteres = texto.length();
        // The length check comes first and has no backspace exemption, so once texto reaches
        // limite every key is consumed, backspace included.
        if ((caracteres >= limite) || (((caracter < '0') || (caracter > '9')) && (caracter != '\b') && (caracter != '.' || texto.contains(".")))) {
            evt.consume();
        }
    }

    public static void solo_limite_texto(KeyEvent evt, String texto, int limite) {
        Character tecla = evt.getKeyChar();
        int caracteres = texto.length();
        // Past the limit only a space is still let through.
        if (caracteres >= limite && tecla.charValue() != ' ') {
            evt.consume();
        }
    }

    /**
     * Returns the whole texto upper-cased and appends a space when the typed key is a space, so
     * "ana" with a space key gives "ANA ".
     */
    public static String convertir_a_mayuscula(KeyEvent evt, String texto) {
        Character espacio = ' ';
        Character tecla = evt.getKeyChar();
        if (tecla.charValue() == ' ') {
            return (texto.toUpperCase() + espacio);
        } else {
            return (texto.toUpperCase());
        }

    }

    /**
     * Same rule as the upper-case version: "ANA" with a space key gives "ana ".
     */
    public static String convertir_a_minuscula(KeyEvent evt, String texto) {
        Character espacio = ' ';
        Character tecla = evt.getKeyChar();
        if (tecla.charValue() == ' ') {
            return (texto.toLowerCase() + espacio);
        } else {
            return (texto.toLowerCase());
        }

    }

    public static void solo_correoElectronico(FocusEvent evt, JTextField txtcorreo) {
        Pattern pat = null;
        Matcher mat = null;

        pat = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        mat = pat.matcher(txtcorreo.getText());
        if (mat.find()) {

        } else {

            // On failure the message is shown and focus goes back to the same field.
            JOptionPane.showMessageDialog(null, "ERROR: Por favor revise el Email");
            txtcorreo.requestFocus();
        }
    }

}
